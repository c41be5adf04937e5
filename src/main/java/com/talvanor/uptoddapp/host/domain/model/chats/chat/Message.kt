/*
 * Models one chat message; JSON time fills createdTime, which may be null, and formattedContent
 * fills message.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.chat

import com.google.gson.annotations.SerializedName

/**
 * Each message also carries a role and its list of suggestion buttons.
 */
data class Message(
    @SerializedName("time")
    val createdTime: String?,
    @SerializedName("formattedContent")
    val message: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("suggestionButtons")
    val suggestionButtons: List<SuggestionButtonData>,

    )
