/*
 * Gson model for a single music entry: an integer id plus category, musicQuote, s3Image, s3Url and
 * title strings, all declared non-null.
 */
package com.talvanor.uptoddapp.host.domain.model.freemusic

import com.google.gson.annotations.SerializedName

data class FreeNeuralMusic(
    @SerializedName("category")
    val category: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("musicQuote")
    val musicQuote: String,
    @SerializedName("s3Image")
    val s3Image: String,
    @SerializedName("s3Url")
    val s3Url: String,
    @SerializedName("title")
    val title: String
)
