package com.talvanor.uptoddapp.host.domain.model.todayplan

import com.google.gson.annotations.SerializedName

// Sub-model for progress tracking
data class Progress(
	@field:SerializedName("completed")
	val completed: Int,

	@field:SerializedName("total")
	val total: Int
)
