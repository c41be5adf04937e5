package com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation

import com.google.gson.annotations.SerializedName

/**
 * Nutrients, each with the foods that give it.
 */
data class NutrationFoodResponse(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
