package com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation

import com.google.gson.annotations.SerializedName

/**
 * One nutrient and the foods that give it.
 */
data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("foods")
    val foods: List<Food>
)
