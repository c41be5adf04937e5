package com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.razorpay

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to confirm a Razorpay payment by its order, payment id and signature.
 */
data class RazorPayRequest(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("razorpayPaymentId")
    val razorpayPaymentId: String,
    @SerializedName("razorpaySignature")
    val razorpaySignature: String?,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("costingId")
    val costingId: String?
)
