/*
 * Single item that Gson maps from JSON, holding text fields, an image and an S3 URL, and two flags
 * held as integers.
 */
package com.talvanor.uptoddapp.host.domain.model.memorybooster

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("addedDate")
    val addedDate: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("s3Image")
    val image: String,
    @SerializedName("importantMsg")
    val importantMsg: String,
    @SerializedName("isImportant")
    val isImportant: Int,
    @SerializedName("isLiked")
    val isLiked: Int?,
    @SerializedName("lyrics")
    val lyrics: String?,
    @SerializedName("s3Url")
    val s3Url: String,
    @SerializedName("title")
    val title: String
)
