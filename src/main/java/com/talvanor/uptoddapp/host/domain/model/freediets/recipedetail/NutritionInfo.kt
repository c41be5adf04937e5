/*
 * Holds one nutrient entry of a recipe, as listed in Data.nutritionInfo.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail

import com.google.gson.annotations.SerializedName

/**
 * Gson reads amount as a Double, so a non-numeric JSON amount fails parsing, while unit is kept
 * apart as text.
 */
data class NutritionInfo(
    @SerializedName(value = "amount", alternate = [""])
    val amount: Double,

    @SerializedName("name")
    val name: String,

    @SerializedName("unit")
    val unit: String
)
