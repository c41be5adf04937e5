/*
 * Gson shape of the toy list reply: the toys wrapped in data, plus message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem

import com.google.gson.annotations.SerializedName

data class ToyItemResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
