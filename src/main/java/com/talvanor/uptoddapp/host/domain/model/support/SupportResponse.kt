/*
 * Gson maps a JSON reply's data, message and status keys onto three string fields here.
 */
package com.talvanor.uptoddapp.host.domain.model.support

import com.google.gson.annotations.SerializedName

data class SupportResponse(
	@field:SerializedName("data")
	val data: String,
	@field:SerializedName("message")
	val message: String,
	@field:SerializedName("status")
	val status: String
)
