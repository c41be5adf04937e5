/*
 * A month as Long plus a nullable report id, with no JSON annotations.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

data class LastReportDetails(
    val month: Long,
    val reportId: String?
)
