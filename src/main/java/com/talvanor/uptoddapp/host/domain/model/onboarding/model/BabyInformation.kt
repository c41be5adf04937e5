/*
 * Mutable Gson-mapped details for one baby, every field defaulting to empty text.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * name and gender use their property names as JSON keys; prematureDate maps to "prematureDays" and
 * holds text.
 */
data class BabyInformation(
    var name: String="",
    @SerializedName("dob")
    var dateOfBirth: String ="",
    var gender: String="",
    @SerializedName("prematureDays")
    var prematureDate: String = "",
    @SerializedName("medicalCondition")
    var medicalCondition: String = "",
    @SerializedName("id")
    var id: String = ""
)
