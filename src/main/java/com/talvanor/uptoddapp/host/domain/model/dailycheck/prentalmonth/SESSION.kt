/*
 * One session record read by Gson, each property bound to the JSON key in its annotation, with
 * progress nested as its own object.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

data class SESSION(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("title")
    val title: String
)
