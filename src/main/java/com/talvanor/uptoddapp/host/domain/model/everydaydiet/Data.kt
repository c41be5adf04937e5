/*
 * Holds the everyday diet payload; Gson maps each JSON key named in a SerializedName annotation
 * onto the matching field.
 */
package com.talvanor.uptoddapp.host.domain.model.everydaydiet

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Status
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe

/**
 * All four fields are nullable, so a key missing from the JSON leaves that field null.
 */
data class Data(
    @SerializedName("currentDaytimeStatus")
    val currentDaytimeStatus: Status?,
    @SerializedName("ratingValues")
    val ratingValues: List<String?>?,
    @SerializedName("streak")
    val streak: List<String?>?,
    @SerializedName("suggestedRecipe")
    val suggestedRecipe: Recipe?
)
