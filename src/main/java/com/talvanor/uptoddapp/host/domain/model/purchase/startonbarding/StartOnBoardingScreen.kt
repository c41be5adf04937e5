package com.talvanor.uptoddapp.host.domain.model.purchase.startonbarding

import com.google.gson.annotations.SerializedName

/**
 * Reply of the start-onboarding call made after a paid purchase.
 */
data class StartOnBoardingScreen(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
