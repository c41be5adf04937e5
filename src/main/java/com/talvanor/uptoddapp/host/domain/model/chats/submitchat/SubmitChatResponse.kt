/*
 * Gson envelope for a chat submission; the reply text sits at data.data beside status and message
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.submitchat

import com.google.gson.annotations.SerializedName

data class SubmitChatResponse(
    @SerializedName("data")
    val data: DataSubmitResponse,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
