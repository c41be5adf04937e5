/*
 * Gson-mapped profile of one baby, with the id kept as text and age counted in months.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName

/**
 * Height and weight are typed Any?, so they take whatever JSON type arrives, or null.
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
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("weight")
    val weight: Any?
)
