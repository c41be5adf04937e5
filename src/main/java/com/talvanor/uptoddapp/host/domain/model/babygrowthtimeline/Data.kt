package com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline

import com.google.gson.annotations.SerializedName

/**
 * The awards babies of the program won, and the user's babies.
 */
data class Data(
	@SerializedName("allAwardees")
	val allAwardees: List<AllAwardee>?,
	@SerializedName("babies")
	val babies: List<Baby>?
)
