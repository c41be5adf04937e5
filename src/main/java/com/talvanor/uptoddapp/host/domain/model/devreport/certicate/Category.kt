package com.talvanor.uptoddapp.host.domain.model.devreport.certicate

import com.google.gson.annotations.SerializedName

/**
 * A certificate category card; its category names the group of certificates it opens.
 */
data class Category(
    @SerializedName("category")
    val category: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?
)
