/*
 * Carries six optional feedback texts, one for each area plus an overall one, and any of them may
 * be null.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

data class ReportInfo(
    val cognitiveFeedback: String?,
    val languageFeedback: String?,
    val socialFeedback: String?,
    val physicalFeedback: String?,
    val emotionalFeedback: String?,
    val overallFeedback: String?
)
