package com.talvanor.uptoddapp.host.domain.model.todayplan

import com.google.gson.annotations.SerializedName

// Sub-model for custom actions
data class CustomPendingTask(
	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("feature")
	val feature: String?,

	@field:SerializedName("url")
	val url: String?,

	@field:SerializedName("itemId")
	val itemId: String?,

	@field:SerializedName("buttonName")
	val buttonName: String?
)
