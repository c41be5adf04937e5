package com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to confirm a payment made through an external service for an order.
 */
data class VerifyPaymentRequest(
    @SerializedName("costingId")
    val costingId: String?,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("externalPaymentId")
    val externalPaymentId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("externalSignature")
    val externalSignature: String?
)
