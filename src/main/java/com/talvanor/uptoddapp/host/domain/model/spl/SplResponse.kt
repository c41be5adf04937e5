/*
 * Top-level envelope pairing a Data payload with message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.spl

import com.google.gson.annotations.SerializedName

data class SplResponse(
    @SerializedName("data") val `data`: Data,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
