/*
 * Top-level activity response, with status and message strings around the Data payload under key
 * data.
 */
package com.talvanor.uptoddapp.host.domain.model.activity

import com.google.gson.annotations.SerializedName

data class ActivityPodcastItem(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
