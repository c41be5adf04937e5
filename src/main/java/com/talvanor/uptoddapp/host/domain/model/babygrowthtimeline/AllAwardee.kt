/*
 * One award entry read from JSON; every field, even id and ageInMonths, is nullable, so callers
 * must null-check each value before use.
 */
package com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline

import com.google.gson.annotations.SerializedName

data class AllAwardee(
	@SerializedName("ageInMonths")
	val ageInMonths: Int?,
	@SerializedName("awardName")
	val awardName: String?,
	@SerializedName("id")
	val id: Int?,
	@SerializedName("image")
	val image: String?,
	@SerializedName("name")
	val name: String?,
	@SerializedName("oneLiner")
	val oneLiner: String?,
	@SerializedName("video")
	val video: String?
)
