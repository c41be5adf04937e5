/*
 * Top-level development report payload: babies, selected baby id, report id, month, status,
 * optional rating and report body, plus last report details.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

/**
 * Only babies and reportMonth can be reassigned after parsing.
 */
data class Data(

    @SerializedName("babies")
    var babies : List<Baby>,
    @SerializedName("babyId")
    val babyId: String,

    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("reportId")
    val reportID: String,

    @SerializedName("reportMonth")
    var reportMonth: String,
    @SerializedName("reportStatus")
    val reportStatus: String,

    @SerializedName("report")
    val report: Report?,

    @SerializedName("lastReportDetails")
    val lastReportDetails : LastReportDetails



)
