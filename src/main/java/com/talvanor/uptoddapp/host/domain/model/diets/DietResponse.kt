/*
 * Diet reply: data holds the meal timeline and the plan's PDF link.
 */
package com.talvanor.uptoddapp.host.domain.model.diets

import com.google.gson.annotations.SerializedName

data class DietResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
