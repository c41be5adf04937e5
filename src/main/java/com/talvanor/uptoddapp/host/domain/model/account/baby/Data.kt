package com.talvanor.uptoddapp.host.domain.model.account.baby

import com.google.gson.annotations.SerializedName

/**
 * One baby's profile. height and weight may be missing; prematureDays counts the days born early.
 */
data class Data(
    @SerializedName("name")
    val name: String?,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("prematureDays")
    val prematureDays: Int,
    @SerializedName("height")
    val height: Double?,
    @SerializedName("weight")
    val weight: Double?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("medicalCondition")
    val medicalCondition: String?
)
