/*
 * Top-level reply: the babies payload sits under "data", beside the status and message strings.
 */
package com.talvanor.uptoddapp.host.domain.model.babydetail

import com.google.gson.annotations.SerializedName

data class BabyDetailResponse(
	@SerializedName("data")
	val data: BabyData,
	@SerializedName("message")
	val message: String,
	@SerializedName("status")
	val status: String
)
