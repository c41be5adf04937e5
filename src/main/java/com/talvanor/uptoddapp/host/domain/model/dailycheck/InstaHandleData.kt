/*
 * Holds one Gson-mapped JSON object with an image, a title and a description, each a string.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class InstaHandleData(
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
