/*
 * Entry with only "category" and "image" keys, both non-null, unlike KITTUTORIAL.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class MUSIC(
    @SerializedName("category")
    val category: String,
    @SerializedName("image")
    val image: String
)
