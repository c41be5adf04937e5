/*
 * Gson request body carrying a diet id and a recipe id under those same keys.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.add

import com.google.gson.annotations.SerializedName

data class ReplaceDietRequestBody(
    @SerializedName("dietId")
    val dietId: Int,
    @SerializedName("recipeId")
    val recipeId: Int
)
