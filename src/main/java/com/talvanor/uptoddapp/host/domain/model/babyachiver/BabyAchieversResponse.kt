package com.talvanor.uptoddapp.host.domain.model.babyachiver

import com.google.gson.annotations.SerializedName

/**
 * Where the user's shine-together upload of the given type stands; status is "SUCCESS" (any case)
 * when the reply is usable.
 */
data class BabyAchieversResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
