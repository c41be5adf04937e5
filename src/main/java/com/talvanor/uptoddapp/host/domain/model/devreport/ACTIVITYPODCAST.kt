/*
 * Gson-mapped podcast activity entry in the development report: numeric id, image and title.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class ACTIVITYPODCAST(

    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String
)
