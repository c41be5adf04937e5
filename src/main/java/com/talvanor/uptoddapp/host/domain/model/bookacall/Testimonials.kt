package com.talvanor.uptoddapp.host.domain.model.bookacall

import com.google.gson.annotations.SerializedName

/**
 * One testimonial of the book-a-call sheet: a video (type "VIDEO") with its cover image and title.
 */
data class Testimonials(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("video")
    val video: String
)
