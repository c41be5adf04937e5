package com.talvanor.uptoddapp.host.domain.model.purchase.createorder.req

import com.google.gson.annotations.SerializedName

/**
 * Opens a payment order for one plan (its costing id), with an optional coupon code.
 */
data class CreateOrderRequest(
    @SerializedName("costingId")
    val costingId: String,
    @SerializedName("couponCode")
    val couponCode: String
)
