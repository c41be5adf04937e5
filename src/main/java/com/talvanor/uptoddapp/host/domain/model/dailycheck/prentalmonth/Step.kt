/*
 * A step with title, description and image, filled by Gson from the matching JSON keys.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String
)
