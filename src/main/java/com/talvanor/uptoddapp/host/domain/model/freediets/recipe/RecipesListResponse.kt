/*
 * Recipes list reply; data, message and status may each be null.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipe

import com.google.gson.annotations.SerializedName

data class RecipesListResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
