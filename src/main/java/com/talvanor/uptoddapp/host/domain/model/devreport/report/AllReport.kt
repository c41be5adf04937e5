package com.talvanor.uptoddapp.host.domain.model.devreport.report

import com.google.gson.annotations.SerializedName

/**
 * One monthly report card: its id (to open it), the month it covers and its cover image.
 */
data class AllReport(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("month")
    val month: Int
)
