/*
 * Entry mapped from the JSON keys "category", "title" and "image"; only title is declared
 * nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class KITTUTORIAL(
    @SerializedName("category")
    val category: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: String
)
