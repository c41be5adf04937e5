package com.talvanor.uptoddapp.host.domain.model.webinar

import com.google.gson.annotations.SerializedName

/**
 * The webinar list's reply envelope; unlike SucessProgramResponse, its data, message and status
 * are declared non-null.
 */
data class WebinarResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
