/*
 * Gson-parsed reply that wraps the otp-bearing Data payload alongside status and message strings.
 */
package com.talvanor.uptoddapp.host.domain.model.login

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
