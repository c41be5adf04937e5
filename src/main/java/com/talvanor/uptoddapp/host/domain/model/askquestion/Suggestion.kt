/*
 * One suggested item of four strings; img is read from the JSON key image.
 */
package com.talvanor.uptoddapp.host.domain.model.askquestion

import com.google.gson.annotations.SerializedName

data class Suggestion(
    @SerializedName("feature")
    val feature: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val img: String,
    @SerializedName("id")
    val id: String
)
