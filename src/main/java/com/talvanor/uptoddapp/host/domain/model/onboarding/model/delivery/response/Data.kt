/*
 * Inner result of an update reply: a message and a numeric status code.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    val message: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)
