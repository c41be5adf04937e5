/*
 * One message's content and role; time alone is nullable, so it may be absent.
 */
package com.talvanor.uptoddapp.host.domain.model.askquestion

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("content")
    val content: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("time")
    val time: String?
)
