/*
 * Gson model of one kit, with its description, form flag, delivery steps and tracking; address is
 * Any?, so Gson keeps whatever JSON shape arrives.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo

import com.google.gson.annotations.SerializedName

data class KitInfo(
    @SerializedName("address")
    val address: Any?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("fillKitForm")
    val fillKitForm: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("kitDeliveryProgress")
    val kitDeliveryProgress: List<KitDeliveryProgres>,
    @SerializedName("trackingDetails")
    val trackingDetails: TrackingDetails
)
