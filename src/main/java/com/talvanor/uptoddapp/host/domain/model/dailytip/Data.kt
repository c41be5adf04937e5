/*
 * One daily tip item read by Gson; favorite and image bind to differently named JSON keys, flag
 * has no key, and isLiked may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.dailytip

import com.google.gson.annotations.SerializedName

data class
Data(
    @SerializedName("addedDate")
    val addedDate: String,
    @SerializedName("isLiked")
    val isLiked: Int?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isFavorited")
    var favorite: Int,
    @SerializedName("s3Image")
    val image: String,
    @SerializedName("title")
    val title: String,
    var flag: Boolean = false,
    @SerializedName("video")
    val video: String,
)
