package com.talvanor.uptoddapp.host.domain.model.devreport.report

import com.google.gson.annotations.SerializedName

/**
 * All development reports of one baby; status is "SUCCESS" (any case) when data holds them.
 */
data class ReportResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
