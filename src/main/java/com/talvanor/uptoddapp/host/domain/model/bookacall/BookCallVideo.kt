package com.talvanor.uptoddapp.host.domain.model.bookacall

import com.google.gson.annotations.SerializedName

/**
 * The video that explains why to book a call.
 */
data class BookCallVideo(
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("video")
    val video: String?
)
