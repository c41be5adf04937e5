/*
 * Gson model of one music track, with its stream URL, title, description, and an optional image
 * and quote.
 */
package com.talvanor.uptoddapp.host.domain.model.music

import com.google.gson.annotations.SerializedName

/**
 * isLiked is the only var and is nullable, so it can be changed after parsing.
 */
data class Music(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isFavorited") val isFavorited: Int,
    @SerializedName("isLiked") var isLiked: Int?,
    @SerializedName("musicQuote") val musicQuote: String?,
    @SerializedName("s3Image") val s3Image: String?,
    @SerializedName("s3Url") val s3Url: String,
    @SerializedName("title") val title: String,
)
