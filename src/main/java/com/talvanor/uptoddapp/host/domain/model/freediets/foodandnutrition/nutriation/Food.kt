package com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation

import com.google.gson.annotations.SerializedName

/**
 * A food that gives the nutrient: the serving (quantity) and how much of the nutrient it holds.
 */
data class Food(
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("nutritionQuantity")
    val nutritionQuantity: String
)
