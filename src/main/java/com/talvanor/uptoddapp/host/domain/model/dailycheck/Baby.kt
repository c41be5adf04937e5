/*
 * Holds a baby's profile as Gson decodes it from daily check JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

/**
 * Height and weight are typed Any?, so Gson keeps whatever JSON shape arrives: a JSON number
 * becomes a Double and text becomes a String.
 */
data class Baby(
    @SerializedName("ageInMonths")
    val ageInMonths: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("height")
    val height: Any?,
    @SerializedName("id")
    val id: String,
    @SerializedName("ageInDays")
    val ageInDays: Long?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("weight")
    val weight: Any?
)
