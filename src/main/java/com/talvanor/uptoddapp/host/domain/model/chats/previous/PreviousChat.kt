/*
 * One past chat entry as Gson reads it; every field, createdTime included, stays a raw string with
 * no parsing.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.previous

import com.google.gson.annotations.SerializedName

data class PreviousChat(
    @SerializedName("createdTime")
    val createdTime: String,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("query")
    val query: String,
    @SerializedName("sessionId")
    val sessionId: String
)
