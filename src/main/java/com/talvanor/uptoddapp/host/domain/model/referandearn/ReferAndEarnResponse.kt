package com.talvanor.uptoddapp.host.domain.model.referandearn

import com.google.gson.annotations.SerializedName

data class ReferAndEarnResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
