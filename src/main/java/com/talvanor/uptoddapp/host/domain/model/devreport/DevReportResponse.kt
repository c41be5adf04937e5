/*
 * Gson-parsed report response: the payload under JSON key "data", plus message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class DevReportResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
