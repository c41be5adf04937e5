/*
 * Names one recipe tag with an optional image; Data.tags holds a list of these.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("image")
    val image: String?,

    @SerializedName("name")
    val name: String
)
