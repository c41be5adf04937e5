package com.talvanor.uptoddapp.host.domain.model.login

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to mail a password-reset code to this address.
 */
data class ForgetPasswordModel(
    @SerializedName("email")
    val email: String
)
