/*
 * Holds the item Gson decodes from the DAILY_TIP key.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

/**
 * The image field is filled from either an "image" or an "s3Image" key.
 */
data class DAILYTIP(
    @SerializedName("id")
    val id: Int,
    @SerializedName(value = "image",alternate = ["s3Image"])
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("video")
    val video: String
)
