/*
 * Describes one activity entry as Gson reads it from JSON, with media links, labels, dates and
 * flags; Data holds a list of these.
 */
package com.talvanor.uptoddapp.host.domain.model.activity

import com.google.gson.annotations.SerializedName

/**
 * isCompleted and isImportant are Int rather than Boolean; only tag is declared nullable.
 */
data class ActivityPodcast(
    @SerializedName("addedDate")
    val addedDate: String,
    @SerializedName("developmentalDelays")
    val developmentalDelays: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("importantMsg")
    val importantMsg: String,
    @SerializedName("isCompleted")
    val isCompleted: Int,
    @SerializedName("isImportant")
    val isImportant: Int,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("video")
    val video: String
)
