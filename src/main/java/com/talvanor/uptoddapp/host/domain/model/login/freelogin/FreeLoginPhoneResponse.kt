/*
 * Gson fills this reply's status, message and nested Data of mobile code and phone.
 */
package com.talvanor.uptoddapp.host.domain.model.login.freelogin

import com.google.gson.annotations.SerializedName

data class FreeLoginPhoneResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
