package com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request

import com.google.gson.annotations.SerializedName

/**
 * Orders the next kit: where to deliver it and the ids of the toys picked for it.
 */
data class SecondKitOrderRequest(
    @SerializedName("address")
    val address: Address,
    @SerializedName("toyIds")
    val toyIds: List<String>
)
