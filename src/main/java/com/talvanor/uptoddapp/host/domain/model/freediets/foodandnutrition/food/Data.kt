package com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food

import com.google.gson.annotations.SerializedName

/**
 * One food: how much of it makes a serving (quantity) and the nutrients in that serving.
 */
data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("quantity")
    val quantity: String,
    @SerializedName("nutritions")
    val nutritions: List<Nutrition>
)
