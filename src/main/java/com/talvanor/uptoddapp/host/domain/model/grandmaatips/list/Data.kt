package com.talvanor.uptoddapp.host.domain.model.grandmaatips.list

import com.google.gson.annotations.SerializedName

/**
 * One grandmaa tip in full: symptoms, remedies and a video. fav is 1 for a favourite; isLiked is
 * 1 liked, 0 disliked, null not rated.
 */
data class Data(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("symptoms")
    val symptoms: String?,
    @SerializedName("remedies")
    val remedies: String?,
    @SerializedName("video")
    val video: String?,
    @SerializedName("fav")
    val fav: Int,
    @SerializedName("isLiked")
    val isLiked: Int?
)
