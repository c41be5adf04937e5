/*
 * Groups the recipes, read from the recipes key into data, with an optional s3Tutorial string.
 */
package com.talvanor.uptoddapp.host.domain.model.recipe

import com.google.gson.annotations.SerializedName

data class RecipeListItem(
    @SerializedName("s3Tutorial")
    val s3Tutorial: String?,
    @SerializedName("recipes")
    val data: List<Recipe>
)
