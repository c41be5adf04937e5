/*
 * Reply holding one story in full, with the server's message and status beside it.
 */
package com.talvanor.uptoddapp.host.domain.model.stories

import com.google.gson.annotations.SerializedName

data class StoriesDetail(
    @SerializedName("data")
    val `data`: StoriesDetailData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
