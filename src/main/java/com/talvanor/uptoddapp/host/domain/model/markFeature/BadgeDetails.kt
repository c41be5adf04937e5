/*
 * Holds a badge's name and image string, read from JSON by Gson.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature

import com.google.gson.annotations.SerializedName

data class BadgeDetails(
    @SerializedName("name")
    val name:String,
    @SerializedName("image")
    val image : String
)
