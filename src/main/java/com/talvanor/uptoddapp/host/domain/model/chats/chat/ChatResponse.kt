/*
 * Wraps a chat reply: the parsed data together with a text message and a status string.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.chat

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("data")
    val data: ChatResponseData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
