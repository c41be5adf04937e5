/*
 * Gson maps the response's data object and its message and status strings; data holds the
 * message-only Data type.
 */
package com.talvanor.uptoddapp.host.domain.model.fav

import com.google.gson.annotations.SerializedName

data class FavResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
