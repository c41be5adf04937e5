/*
 * Holds a login payload that Gson fills from JSON keys with the same names as the properties.
 */
package com.talvanor.uptoddapp.host.domain.model.login.applogin

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key the JSON lacks; only
 * programType can be reassigned.
 */
data class LoginApiDataX(
    @SerializedName("authToken")
    val authToken: String?,
    @SerializedName("currentOnboardingStep")
    val currentOnboardingStep: String?,
    @SerializedName("isOnboardingCompleted")
    val isOnboardingCompleted: Boolean?,
    @SerializedName("programType")
    var programType: String?,
    @SerializedName("userId")
    val userId: String?
)
