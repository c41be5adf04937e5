/*
 * Monthly report cards; allReports is nullable, so may be absent.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport.report

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("allReports")
    val allReports: List<AllReport>?
)
