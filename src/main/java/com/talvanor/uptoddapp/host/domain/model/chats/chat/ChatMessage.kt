/*
 * Carries one chat session's messages, profile, session id and user id, plus the suggestions read
 * from the JSON suggestions key.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.chat

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.askquestion.Suggestion

/**
 * Because messages is a MutableList, entries can be added to it after parsing.
 */
data class ChatMessage(
    @SerializedName("messages")
    val messages: MutableList<Message>,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("suggestions")
    val suggestActivityData: List<Suggestion>
)
