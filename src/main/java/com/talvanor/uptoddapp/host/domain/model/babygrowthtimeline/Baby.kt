/*
 * Minimal baby reference with nullable id and name, unlike babydetail Baby.
 */
package com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline

import com.google.gson.annotations.SerializedName

data class Baby(
	@SerializedName("id")
	val id: String?,
	@SerializedName("name")
	val name: String?
)
