package com.talvanor.uptoddapp.host.domain.model.stories

import com.google.gson.annotations.SerializedName

/**
 * One story of the list; isFavorited is 1 for a favourite and 0 otherwise.
 */
data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("isFavorited")
    val isFavorited: Int
)
