package com.talvanor.uptoddapp.host.domain.model.freediets.recipe

import com.google.gson.annotations.SerializedName

/**
 * The recipes to list, and the labels offered when rating one.
 */
data class Data(
    @SerializedName("ratingValues")
    val ratingValues: List<String>?,
    @SerializedName("recipes")
    val recipes: List<Recipe>?
)
