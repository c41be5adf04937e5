package com.talvanor.uptoddapp.host.domain.model.success

import com.google.gson.annotations.SerializedName

/**
 * Reply to a community post; data.id names the post created.
 */
data class SucessProgramResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
