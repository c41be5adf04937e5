/*
 * A nutrient in one food's serving, with its amount kept as text.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food

import com.google.gson.annotations.SerializedName

data class Nutrition(
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: String
)
