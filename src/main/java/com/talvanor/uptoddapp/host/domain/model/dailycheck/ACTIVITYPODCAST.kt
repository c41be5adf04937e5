/*
 * Holds the item Gson decodes from the ACTIVITY_PODCAST key of Features.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

/**
 * The progress field is a nested Progress object rather than a plain number, so its JSON must be
 * an object.
 */
data class ACTIVITYPODCAST(
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("title")
    val title: String
)
