/*
 * Top-level timeline reply; data, message and status are all nullable, so each needs a check.
 */
package com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline

import com.google.gson.annotations.SerializedName

data class BabyGrowthTimelineResponse(
	@SerializedName("data")
	val data: Data?,
	@SerializedName("message")
	val message: String?,
	@SerializedName("status")
	val status: String?
)
