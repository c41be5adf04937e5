/*
 * Top-level Gson model of the kit toys reply: data payload, message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem

import com.google.gson.annotations.SerializedName

data class KitToysItemResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
