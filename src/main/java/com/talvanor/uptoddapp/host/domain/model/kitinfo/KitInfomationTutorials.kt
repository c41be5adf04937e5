/*
 * Top-level Gson response: status and message strings around the kit payload held in data.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo

import com.google.gson.annotations.SerializedName

data class KitInfomationTutorials(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
