package com.talvanor.uptoddapp.host.domain.model.purchase.createorder.res

import com.google.gson.annotations.SerializedName

/**
 * The opened order: its id, and the amount to pay in the smallest unit of currency.
 */
data class Data(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("orderId")
    val orderId: String?
)
