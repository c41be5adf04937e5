/*
 * Models one excellence feed entry: a question with category, details, image, answer Options and
 * Steps.
 */
package com.talvanor.uptoddapp.host.domain.model.excellence.feedapi

import com.google.gson.annotations.SerializedName

/**
 * Only userResponse is a var, so it can change after parsing; it is an Int, like Option.value.
 */
data class Excellence(
    @SerializedName("category")
    val category: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("question")
    val question: String?,
    @SerializedName("steps")
    val steps: List<Step>?,
    @SerializedName("userResponse")
    var userResponse: Int?
)
