/*
 * Wraps the everyday diet reply: a Data payload plus the message and status strings, all nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.everydaydiet

import com.google.gson.annotations.SerializedName

data class EveryDayMealResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
