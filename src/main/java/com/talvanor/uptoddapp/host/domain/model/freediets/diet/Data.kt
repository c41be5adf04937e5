/*
 * Gson-mapped body of the diet response, holding diets, daily nutrition items and streak strings.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.diet

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.NutritionInfoItem

data class Data(
    @SerializedName("diets")
    val diets: List<Diet>,
    @SerializedName("dailyNutritions")
    val nutrition: List<NutritionInfoItem>,
    @SerializedName("streak")
    val streak: List<String>
)
