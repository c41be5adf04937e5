/*
 * Gson model for one recipe with an id, a title and a nullable image.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.replacediet

import com.google.gson.annotations.SerializedName

data class Recipe(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String
)
