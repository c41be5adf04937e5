package com.talvanor.uptoddapp.host.domain.model.routines

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One routine. type names its tab (DAILY, WEEKLY, MONTHLY, ESSENTIALS) and doType tells a Do (1)
 * from a Don't (0); completed and isLiked are vars so the screens can update them in place.
 * Parcelable: the list hands the chosen one to its detail through the saved state.
 */
@Parcelize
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
) : Parcelable
