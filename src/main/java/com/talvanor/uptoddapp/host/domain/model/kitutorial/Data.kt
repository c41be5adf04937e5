/*
 * Gson payload of a kit tutorial reply: one Tutorial under tutorials, plus image, s3Image and
 * video strings.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("tutorials")
    val tutorials: Tutorial,
    @SerializedName("image")
    val image: String,
    @SerializedName("s3Image")
    val s3Image: String,
    @SerializedName("video")
    val video: String
)
