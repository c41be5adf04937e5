package com.talvanor.uptoddapp.host.domain.model.devreport.certicate

import com.google.gson.annotations.SerializedName

/**
 * Built by FetchBabyCertificateDeserializer, which turns the keyed certificate groups of the
 * reply into a list.
 */
data class BabyCertificateResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
