package com.talvanor.uptoddapp.host.domain.model.inshort

import com.google.gson.annotations.SerializedName

/**
 * One short article: an image or video (media), its text, category and author. isViewed is 0
 * until the user has seen it.
 */
data class Short(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("media")
    val media: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("authorID")
    val authorID: String?,
    @SerializedName("isViewed")
    val isViewed: Int
)
