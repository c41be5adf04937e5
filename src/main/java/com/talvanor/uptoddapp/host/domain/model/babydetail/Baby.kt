/*
 * Holds one baby's profile as Gson reads it from JSON, each field bound to its annotated key.
 * Dates stay raw strings; only height, weight, image and foodType are nullable, so callers must
 * check those.
 */
package com.talvanor.uptoddapp.host.domain.model.babydetail

import com.google.gson.annotations.SerializedName

data class Baby(
	@SerializedName("dob")
	val dob: String,
	@SerializedName("gender")
	val gender: String,
	@SerializedName("height")
	val height: Double?,
	@SerializedName("id")
	val id: String,
	@SerializedName("image")
	val image: String?,
	@SerializedName("foodType")
	val foodType: String?,
	@SerializedName("medicalCondition")
	val medicalCondition: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("prematureDays")
	val prematureDays: Int,
	@SerializedName("programDob")
	val programDob: String,
	@SerializedName("userId")
	val userId: String,
	@SerializedName("weight")
	val weight: Double?
)
