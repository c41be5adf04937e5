/*
 * Holds nullable milestone payload fields: age, babies, per-key progress map, grouped trackers and
 * a tutorial string.
 */
package com.talvanor.uptoddapp.host.domain.model.milestone

data class Data(
    val ageInMonths: Int?,
    val babies: List<Baby>?,
    val babyId: String?,
    val compareProgress: Map<String, MilestoneProgress>?,
    val responseMilestones: List<ResponseMilestone>?,
    val s3Tutorial: String?
)
