/*
 * Gson-mapped pair of mobile code and phone, nested in the free-login response.
 */
package com.talvanor.uptoddapp.host.domain.model.login.freelogin

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("phone")
    val phone: String
)
