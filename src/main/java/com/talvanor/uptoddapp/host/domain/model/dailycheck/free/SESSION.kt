/*
 * Describes one session from JSON with a description, id, title, image and video link.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName

data class SESSION(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("isLiked")
    val isLiked: Any?,
    @SerializedName("s3Video")
    val s3Video: String,
    @SerializedName("title")
    val title: String
)
