/*
 * Wraps the "babies" JSON array as a list of babydetail Baby profiles.
 */
package com.talvanor.uptoddapp.host.domain.model.babydetail

import com.google.gson.annotations.SerializedName

data class BabyData(
	@SerializedName("babies")
	val babies: List<Baby>
)
