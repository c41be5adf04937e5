/*
 * Outer reply for a recipe list: the payload under data, plus message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.recipe

import com.google.gson.annotations.SerializedName

data class RecipeListResponse(
    @SerializedName("data")
    val data: RecipeListItem,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
