package com.talvanor.uptoddapp.host.domain.model.bookacall

import com.google.gson.annotations.SerializedName

/**
 * The book-a-call sheet's content: testimonials about babies and from parents, and the intro video.
 */
data class Data(
    @SerializedName("babies")
    val babies: List<Testimonials>?,
    @SerializedName("bookCallVideo")
    val bookCallVideo: BookCallVideo?,
    @SerializedName("parents")
    val parents: List<Testimonials>?
)
