/*
 * Gson-parsed payload whose only field reads the JSON "otp" value as an Int.
 */
package com.talvanor.uptoddapp.host.domain.model.login

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("otp")
    val otp: Int
)
