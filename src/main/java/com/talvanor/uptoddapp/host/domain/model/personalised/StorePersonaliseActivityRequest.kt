/*
 * Gson request body naming an item, a language, a medical condition and a query type under these
 * JSON keys.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import com.google.gson.annotations.SerializedName

data class StorePersonaliseActivityRequest(
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("medicalCondition")
    val medicalCondition: String,
    @SerializedName("queryType")
    val queryType: String,
)
