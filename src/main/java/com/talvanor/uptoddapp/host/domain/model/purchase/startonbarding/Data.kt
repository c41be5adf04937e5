package com.talvanor.uptoddapp.host.domain.model.purchase.startonbarding

import com.google.gson.annotations.SerializedName

/**
 * Where the user's onboarding now stands, and the program bought.
 */
data class Data(
    @SerializedName("currentOnboardingStep")
    val currentOnboardingStep: String?,
    @SerializedName("isOnboardingCompleted")
    val isOnboardingCompleted: Boolean?,
    @SerializedName("programType")
    val programType: String?,
    @SerializedName("userId")
    val userId: String?
)
