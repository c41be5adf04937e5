package com.talvanor.uptoddapp.host.domain.model.purchase.createorder.res

import com.google.gson.annotations.SerializedName

/**
 * status is "success" when the order was opened; data then holds what the checkout needs.
 */
data class CreateOrderRsponseBody(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
