package com.talvanor.uptoddapp.host.domain.model.markFeature

import com.google.gson.annotations.SerializedName

/**
 * The star rating (1 to 5) given when marking a session, webinar or super-daily item as done.
 */
data class MarkFeatureDataRequest(
    @SerializedName("ratingFeatureLevelTwo")
    val ratingFeatureLevelTwo: Int
)
