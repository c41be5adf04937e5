/*
 * Middle layer between the envelope and Data, pairing the response payload with a success flag.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.previous

import com.google.gson.annotations.SerializedName

data class PreviousChatResponse(
    @SerializedName("response")
    val response: Data,
    @SerializedName("success")
    val success: Boolean
)
