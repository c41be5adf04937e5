package com.talvanor.uptoddapp.host.domain.model.devreport.rating

import com.google.gson.annotations.SerializedName

/**
 * The parent's rating of a development report.
 */
data class RatingRequest(
    @SerializedName("rating")
    val rating: Int
)
