/*
 * Gson body sending two password strings under the JSON keys "newPassword" and "password".
 */
package com.talvanor.uptoddapp.host.domain.model.login

import com.google.gson.annotations.SerializedName

data class CreateNewPassword(
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("password")
    val password: String
)
