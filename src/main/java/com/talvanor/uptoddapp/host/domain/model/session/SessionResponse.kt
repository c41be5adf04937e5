/*
 * Gson envelope pairing the session Data payload with response message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.session

import com.google.gson.annotations.SerializedName

data class SessionResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
