package com.talvanor.uptoddapp.host.domain.model.todayplan

import com.google.gson.annotations.SerializedName

// Sub-model for individual plans
data class Plan(
	@field:SerializedName("description")
	val description: String,

	@field:SerializedName("feature")
	val feature: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("img")
	val img: String,

	@field:SerializedName("isCompleted")
	val isCompleted: Boolean,

	@field:SerializedName("itemId")
	val itemId: Long?,

	@field:SerializedName("title")
	val title: String
)
