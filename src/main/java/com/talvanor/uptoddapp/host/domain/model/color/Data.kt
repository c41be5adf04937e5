/*
 * Holds one color entry that Gson fills from the JSON keys named in each annotation, and is
 * Parcelable so it can be passed between Android components.
 */
package com.talvanor.uptoddapp.host.domain.model.color

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code from these constructor properties.
 */
@Parcelize
data class Data(
    @SerializedName("description")
    val description: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String,

    @SerializedName("s3Image")
    val s3Image: String?, // Nullable type for a field that can be 'null'

    @SerializedName("title")
    val title: String
) : Parcelable
