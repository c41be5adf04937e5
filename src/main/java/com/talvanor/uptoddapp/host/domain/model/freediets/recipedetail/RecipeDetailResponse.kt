/*
 * Top-level response Gson reads, wrapping one recipe's Data with the server's message and status,
 * both kept as strings.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail

import com.google.gson.annotations.SerializedName

data class RecipeDetailResponse(
    @SerializedName("data")
    val data: Data,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: String
)
