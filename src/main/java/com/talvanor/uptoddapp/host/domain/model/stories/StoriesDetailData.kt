package com.talvanor.uptoddapp.host.domain.model.stories

import com.google.gson.annotations.SerializedName

/**
 * One story in full: its video and text, whether it is a favourite (fav, 1 or 0) and the user's
 * like (isLiked: 1 liked, 0 disliked, null not rated).
 */
data class StoriesDetailData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("video")
    val video: String,
    @SerializedName("fav")
    val fav: Int,
    @SerializedName("isLiked")
    val isLiked: Int?
)
