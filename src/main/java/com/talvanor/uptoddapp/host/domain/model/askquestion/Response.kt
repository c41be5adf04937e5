/*
 * Session payload listing its messages, suggestions, ids and profile.
 */
package com.talvanor.uptoddapp.host.domain.model.askquestion

import com.google.gson.annotations.SerializedName

/**
 * title reads the JSON key sessionName; the annotation, not the property name, fixes the mapping.
 */
data class Response(
    @SerializedName("messages")
    val messages: List<Message>,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("suggestions")
    val suggestions: List<Suggestion>,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("sessionName")
    val title: String,
    @SerializedName("profile")
    val profile: String
)
