/*
 * Reply wrapping the grandmaa tips and their report, with the server's message and status.
 */
package com.talvanor.uptoddapp.host.domain.model.grandmaatips

import com.google.gson.annotations.SerializedName

data class RemediesResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
