/*
 * Maps a login response from JSON using Gson, which renames server keys such as id, user_token and
 * subscription_type to Kotlin property names.
 */
package com.talvanor.uptoddapp.host.domain.model.login.applogin

import com.google.gson.annotations.SerializedName

/**
 * apiToken reads either apiToken or authToken; isOnboardingCompleted and onboardingStep have no
 * annotation, so Gson matches them by their own names.
 */
data class LoginApiResponseData(
    @SerializedName("id")
    val userId: Long,
    @SerializedName("user_token")
    val userToken: String,
    val isOnboardingCompleted: Boolean,

 @SerializedName(value = "apiToken", alternate = ["authToken"])
 val apiToken: String,



    @SerializedName("subscription_type") val programType: String,
    val onboardingStep: String
)
