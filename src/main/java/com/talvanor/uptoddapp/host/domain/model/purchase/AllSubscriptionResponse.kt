/*
 * Gson model of the subscription list reply: nullable status and message around an optional Data
 * payload.
 */
package com.talvanor.uptoddapp.host.domain.model.purchase

import com.google.gson.annotations.SerializedName

data class AllSubscriptionResponse(
	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("status")
	val status: String?
)
