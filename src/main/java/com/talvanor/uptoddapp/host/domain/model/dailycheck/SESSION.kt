/*
 * Maps one session JSON object: display texts, an image string, a Long id, a tag and a nested
 * Progress count.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class SESSION(
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String,
    @SerializedName("id") val id: Long,
    @SerializedName("progress") val progress: Progress,
    @SerializedName("tag") val tag: String,
    @SerializedName("title") val title: String
)
