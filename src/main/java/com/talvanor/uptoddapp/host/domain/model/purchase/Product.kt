/*
 * Gson model for one entry of the products array; each property is bound to its JSON key through
 * an annotation on the backing field, which Gson reads by reflection.
 */
package com.talvanor.uptoddapp.host.domain.model.purchase

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson writes null for absent keys regardless of Kotlin types,
 * so callers must null-check; isServiceBased arrives as a number.
 */
data class Product(
	@field:SerializedName("actualCost")
	val actualCost: Long?,

	@field:SerializedName("cardName")
	val cardName: String?,

	@field:SerializedName("costingId")
	val costingId: String?,

	@field:SerializedName("currency")
	val currency: String?,

	@field:SerializedName("id")
	val id: String?,

	@field:SerializedName("joiningButtonText")
	val joiningButtonText: String?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("isServiceBased")
	val isServiceBased: Int?,

	@field:SerializedName("offerList")
	val offerList: List<String>?,

	@field:SerializedName("perMonth")
	val perMonth: String?,

	@field:SerializedName("couponCode")
	val couponCode: String?,

	@field:SerializedName("subText")
	val subText: String?,

	@field:SerializedName("webCost")
	val webCost: Long?,

	@field:SerializedName("heading")
	val heading: String?,

	@field:SerializedName("playStoreProductId")
	val playStoreProductId: String?
)
