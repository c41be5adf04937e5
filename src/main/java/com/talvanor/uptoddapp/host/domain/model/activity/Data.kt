/*
 * Payload of ActivityPodcastItem, joining the ActivityPodcast list with a Progress count and
 * tutorial and research strings; only s3Tutorial is nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.activity

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("activityPodcasts")
    val activityPodcasts: List<ActivityPodcast>,
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("research")
    val research: String,
    @SerializedName("s3Tutorial")
    val s3Tutorial: String?,
    @SerializedName("tutorial")
    val tutorial: String
)
