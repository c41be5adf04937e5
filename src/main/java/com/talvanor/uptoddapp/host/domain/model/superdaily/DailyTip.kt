/*
 * Gson-mapped daily tip with a numeric id and a title, plus image and video fields held as
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName

data class DailyTip(
    @SerializedName("id")
    val id: Int,
    @SerializedName("s3Image")
    val s3Image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("video")
    val video: String
)
