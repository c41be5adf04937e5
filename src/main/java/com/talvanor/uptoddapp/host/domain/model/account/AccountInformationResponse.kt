/*
 * Gson-mapped top-level account response wrapping the Data payload with the server's message and
 * status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.account

import com.google.gson.annotations.SerializedName

data class AccountInformationResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
