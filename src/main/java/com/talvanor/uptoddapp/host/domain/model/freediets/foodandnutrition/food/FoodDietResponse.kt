package com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food

import com.google.gson.annotations.SerializedName

/**
 * Foods, each with the nutrients it gives.
 */
data class FoodDietResponse(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
