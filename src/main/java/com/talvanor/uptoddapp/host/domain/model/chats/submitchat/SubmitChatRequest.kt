/*
 * Gson body for sending a query; sessionID is written under key sessionId, and feature under its
 * own name.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.submitchat

import com.google.gson.annotations.SerializedName

data class SubmitChatRequest(
    @SerializedName("query")
    val query: String,
    @SerializedName("sessionId")
    val sessionID: String,
    val feature: String? = null
)
