/*
 * Top-level excellence feed reply, pairing the feedapi Data payload with nullable message and
 * status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.excellence.feedapi

import com.google.gson.annotations.SerializedName

data class ExcellenceFeedResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
