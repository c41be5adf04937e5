/*
 * Describes one entry of Data.ingredients as Gson reads it; the serving amount stays a String, not
 * a number.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail

import com.google.gson.annotations.SerializedName

data class Ingredient(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("serving")
    val serving: String
)
