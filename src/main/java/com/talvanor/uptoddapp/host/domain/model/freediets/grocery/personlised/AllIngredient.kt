/*
 * Gson model of one ingredient in a personalised grocery response; quantity and unit stay null
 * when absent.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.grocery.personlised

import com.google.gson.annotations.SerializedName

data class AllIngredient(
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("unit")
    val unit: String?
)
