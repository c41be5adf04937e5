package com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response

import com.google.gson.annotations.SerializedName

/**
 * The plain reply of update calls: the server's message and status ("SUCCESS" on success), and
 * for a referral submit a data block whose statusCode is 1 when it was accepted.
 */
data class DeliveryOrderResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
