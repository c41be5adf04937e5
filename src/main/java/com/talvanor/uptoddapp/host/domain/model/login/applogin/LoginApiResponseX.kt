/*
 * Wraps a login reply as a status string, a message and a LoginApiDataX payload under the data
 * key.
 */
package com.talvanor.uptoddapp.host.domain.model.login.applogin

import com.google.gson.annotations.SerializedName

data class LoginApiResponseX(
    @SerializedName("data")
    val data: LoginApiDataX,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
