/*
 * Groups one daytime section's recipes with a completed/total Status and a timings string, all
 * mapped from JSON by Gson.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.diet

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe

data class Diet(
    @SerializedName("daytime")
    val daytime: String,
    @SerializedName("recipes")
    val recipes: List<Recipe>,
    @SerializedName("status")
    val status: Status,
    @SerializedName("timings")
    val timings: String
)
