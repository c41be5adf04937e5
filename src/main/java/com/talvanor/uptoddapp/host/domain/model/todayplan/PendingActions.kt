/*
 * Gson maps one pending-actions JSON object onto these fields; callers must null-check the custom
 * action list before iterating over it.
 */
package com.talvanor.uptoddapp.host.domain.model.todayplan

import com.google.gson.annotations.SerializedName

/**
 * isTrackerFormOpen is typed as an Int, so its JSON value must be numeric.
 */
data class PendingActions(
	@field:SerializedName("bookingLink")
	val bookingLink: String,

	@field:SerializedName("eligibleForNextKit")
	val eligibleForNextKit: Boolean,

	@field:SerializedName("isTrackerFormOpen")
	val isTrackerFormOpen: Int,

	@field:SerializedName("hasYourBabyBorn")
	val hasYourBabyBorn: Boolean,

    // Nullable: the "customActions" list may be absent
    @field:SerializedName("customActions")
	val listOfCustomPendingActions: List<CustomPendingTask>?
)
