/*
 * Wraps one recipe detail under the data key, together with the response's message and status
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.recipe.detail

import com.google.gson.annotations.SerializedName

data class RecipeDetailResponse(
    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val recipeDetail: RecipeDetail,

    @SerializedName("status")
    val status: String
)
