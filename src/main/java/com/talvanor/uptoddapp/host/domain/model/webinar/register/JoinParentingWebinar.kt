/*
 * Holds a reply's data, message and status, which Gson reads from same-named JSON keys as strings.
 */
package com.talvanor.uptoddapp.host.domain.model.webinar.register

import com.google.gson.annotations.SerializedName

data class JoinParentingWebinar(
	@SerializedName("data") val data: String,
	@SerializedName("message") val message: String,
	@SerializedName("status") val status: String
)
