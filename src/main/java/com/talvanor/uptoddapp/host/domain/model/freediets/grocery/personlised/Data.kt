/*
 * Gson model that turns the response's allIngredients array into a list.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.grocery.personlised

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("allIngredients")
    val allIngredients: List<AllIngredient>
)
