/*
 * Top-level Gson envelope for the diet list, holding a Data payload plus message and status
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.diet

import com.google.gson.annotations.SerializedName

data class DietScreenList(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
