/*
 * Wraps the nullable data, message and status of a milestone reply.
 */
package com.talvanor.uptoddapp.host.domain.model.milestone

data class MilestoneResponse(
    val data: Data?,
    val message: String?,
    val status: String?
)
