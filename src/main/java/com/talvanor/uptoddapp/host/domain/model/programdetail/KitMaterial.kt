/*
 * Describes one kit material item by its image, title and quantity, as Gson reads it from JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.programdetail

import com.google.gson.annotations.SerializedName

data class KitMaterial(
    @SerializedName("image") val image: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("title") val title: String
)
