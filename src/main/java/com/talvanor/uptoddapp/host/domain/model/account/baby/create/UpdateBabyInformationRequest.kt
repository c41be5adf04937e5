/*
 * Holds the baby details for an update request, with Gson mapping each property to the JSON key
 * named in its annotation.
 */
package com.talvanor.uptoddapp.host.domain.model.account.baby.create

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so callers may leave some values unset.
 */
data class UpdateBabyInformationRequest(
    @SerializedName("height")
    var height: Double?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("dob")
    var dob : String?,
    @SerializedName("medicalCondition")
    var medicalCondition : String?,
    @SerializedName("name")
    var name : String?,
    @SerializedName("weight")
    var weight: Double?
)
