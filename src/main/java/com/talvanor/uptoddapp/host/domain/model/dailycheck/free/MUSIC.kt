/*
 * Describes one music track from JSON with a category, id, title, an image link and an audio link.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName

data class MUSIC(
    @SerializedName("category")
    val category: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("s3Image")
    val s3Image: String,
    @SerializedName("musicQuote")
    val musicQuote: String?,
    @SerializedName("s3Url")
    val s3Url: String,
    @SerializedName("title")
    val title: String
)
