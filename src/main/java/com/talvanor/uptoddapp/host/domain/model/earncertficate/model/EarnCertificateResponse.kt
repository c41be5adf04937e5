package com.talvanor.uptoddapp.host.domain.model.earncertficate.model

import com.google.gson.annotations.SerializedName

/**
 * The user's uploads that earn rewards, and where each stands; status is "SUCCESS" (any case)
 * when data holds them.
 */
data class EarnCertificateResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
