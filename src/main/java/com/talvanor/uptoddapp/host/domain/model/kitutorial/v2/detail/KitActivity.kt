/*
 * Holds one kit activity as Gson parses it from JSON, with each property tied to its key by
 * @SerializedName, so Kotlin names can change without breaking parsing.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null instead of failing, and
 * callers must check each value before use.
 */
data class KitActivity(
    @SerializedName("age") val age: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("introduction") val introduction: String?,
    @SerializedName("isAllowed") val isAllowed: Int?,
    @SerializedName("isCompleted") val isCompleted: Int?,
    @SerializedName("materialRequired") val materialRequired: List<String>?,
    @SerializedName("month") val month: Int?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("steps") val steps: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("toyId") val toyId: String?,
    @SerializedName("toyImage") val toyImage: String?,
    @SerializedName("toyName") val toyName: String?
)
