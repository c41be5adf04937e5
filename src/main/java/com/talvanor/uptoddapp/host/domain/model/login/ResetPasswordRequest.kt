package com.talvanor.uptoddapp.host.domain.model.login

import com.google.gson.annotations.SerializedName

/**
 * Sets a new password for the account with this email.
 */
data class ResetPasswordRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
