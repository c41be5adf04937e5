/*
 * Pairs a nutrient name with a text amount; unlike NutritionInfo, it has no unit and no Double
 * parsing.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail

import com.google.gson.annotations.SerializedName

data class NutritionInfoItem(
    @SerializedName("amount")
    val amount: String,

    @SerializedName("name")
    val name: String
)
