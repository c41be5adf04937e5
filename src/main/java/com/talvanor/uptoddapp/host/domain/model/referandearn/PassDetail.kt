package com.talvanor.uptoddapp.host.domain.model.referandearn

import com.google.gson.annotations.SerializedName

/**
 * One free pass given away: who received it, what it earned and its status, which must be a
 * PassStatus constant name.
 */
data class PassDetail(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("earnings")
    val earnings: Long?,
    @SerializedName("status")
    val status: String
)
