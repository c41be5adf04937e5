/*
 * Groups the pending actions, the plan list and the progress counts that Gson reads from one JSON
 * data object.
 */
package com.talvanor.uptoddapp.host.domain.model.todayplan

import com.google.gson.annotations.SerializedName

data class Data(
	@field:SerializedName("pendingActions")
	val pendingActions: PendingActions,

	@field:SerializedName("plans")
	val plans: List<Plan>,

	@field:SerializedName("progress")
	val progress: Progress
)
