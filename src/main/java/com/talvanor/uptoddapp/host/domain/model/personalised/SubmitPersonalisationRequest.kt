/*
 * Gson turns this request body into JSON under the annotated keys. allergies is the only optional
 * field and defaults to null; every other value must be supplied when the request is built.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import com.google.gson.annotations.SerializedName

data class SubmitPersonalisationRequest(
    @SerializedName("ingredients")
    val ingredients: String,

    @SerializedName("itemId")
    val itemId: Int,

    @SerializedName("language")
    val language: String,

    @SerializedName("location")
    val location: String,

    @SerializedName("queryType")
    val queryType: String,

    @SerializedName("allergies")
    val allergies: String? = null,

    @SerializedName("season")
    val season: String
)
