package com.talvanor.uptoddapp.host.domain.model.webinar

import com.google.gson.annotations.SerializedName

/**
 * A past webinar of the list; opened, it is shown as a RecordedSession. isCompleted is 1 once
 * watched and isNew marks one added recently.
 */
data class Webinar(
    @SerializedName("addedDate")
    val addedDate: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("isCompleted")
    val isCompleted: Int,
    @SerializedName("isLiked")
    val isLiked: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("s3Video")
    val s3Video: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("scheduledAt")
    val scheduledAt: String?,
    @SerializedName("webinarExpert")
    val webinarExpert: WebinarExpertDataClass?,
    @SerializedName("webinarDuration")
    val webinarDuration: String?,
    @SerializedName("isNew")
    var isNew: Boolean
)
