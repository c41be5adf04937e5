/*
 * Models one recipe that Gson fills from the JSON keys named in the annotations.
 */
package com.talvanor.uptoddapp.host.domain.model.recipe

import com.google.gson.annotations.SerializedName

/**
 * The image key fills img, and isFavorited arrives as an Int.
 */
data class Recipe(

    @SerializedName("addedDate")
    val addedDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val img: String,
    @SerializedName("tag")
    val tag: String?,

    var isFirstItem : Boolean = false,
    @SerializedName("isFavorited")
    var isFavorite: Int

) {
}
