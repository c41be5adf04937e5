/*
 * Courier tracking for a kit; every field is nullable, and trackingId is Any?, so any JSON type
 * fits.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo

import com.google.gson.annotations.SerializedName

data class TrackingDetails(
    @SerializedName("courierPartner")
    val courierPartner: String?,
    @SerializedName("trackingId")
    val trackingId: Any?,
    @SerializedName("trackingLink")
    val trackingLink: String?
)
