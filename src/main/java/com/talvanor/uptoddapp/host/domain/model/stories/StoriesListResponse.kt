package com.talvanor.uptoddapp.host.domain.model.stories

import com.google.gson.annotations.SerializedName

/**
 * The stories list; status is "success" when data holds it.
 */
data class StoriesListResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
