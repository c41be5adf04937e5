/*
 * Pairs the chat payload, read from the response key, with a boolean status.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.chat

import com.google.gson.annotations.SerializedName

data class ChatResponseData(
    @SerializedName("response")
    val response: ChatMessage,
    @SerializedName("status")
    val status: Boolean
)
