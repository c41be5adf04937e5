/*
 * Maps one tip's id, image, title and favorite flag from JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName

data class GRANDMAATIP(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("isFavorited")
    val isFavorited: Int,
    @SerializedName("title")
    val title: String
)
