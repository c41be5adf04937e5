/*
 * Top-level reply, where Gson nests the yogas wrapper under data, beside status and message
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.yoga

import com.google.gson.annotations.SerializedName

data class YogaResponse(
	@SerializedName("data") val data: YogaData,
	@SerializedName("message") val message: String,
	@SerializedName("status") val status: String
)
