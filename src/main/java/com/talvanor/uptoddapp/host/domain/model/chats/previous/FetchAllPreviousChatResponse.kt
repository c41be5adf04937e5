/*
 * Top-level Gson envelope for fetching past chats, which sit at data.response.previousChats
 * beneath status and message strings.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.previous

import com.google.gson.annotations.SerializedName

data class FetchAllPreviousChatResponse(
    @SerializedName("data")
    val data: PreviousChatResponse,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
