package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

/**
 * One routine. type names its tab (DAILY, WEEKLY, MONTHLY, ESSENTIALS) and doType tells a Do (1)
 * from a Don't (0); completed and isLiked are vars so the screens can update them in place.
 */
data class Routine(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("s3Image")
    val s3Image: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("doType")
    val doType: Int,
    @SerializedName("completed")
    var completed: Int,
    @SerializedName("isLiked")
    var isLiked: Int
)
