/*
 * Gson model wrapping a recipe list.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.replacediet

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName(value = "recipes", alternate = ["diets"])
    val recipes: List<Recipe>
)
