/*
 * Gson-serialized request body carrying mobile code and phone, with platform defaulting to
 * "ANDROID" unless the caller passes another value.
 */
package com.talvanor.uptoddapp.host.domain.model.login.freelogin

import com.google.gson.annotations.SerializedName

data class FreeLoginPhoneRequest(
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("platform") val platform: String = "ANDROID"
)
