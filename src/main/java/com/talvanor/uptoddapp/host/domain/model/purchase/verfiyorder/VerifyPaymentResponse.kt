/*
 * Reply to a payment check: any created login, plus the server's message and status.
 */
package com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder

import com.google.gson.annotations.SerializedName

data class VerifyPaymentResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
