/*
 * Gson maps one baby's JSON record onto these fields using the annotated keys.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName

/**
 * Height and weight are typed Any?, so they accept any JSON shape; dob, ageInDays and image may be
 * null.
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
    @SerializedName("ageInDays")
    val ageInDays: Long?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("weight")
    val weight: Any?
)
