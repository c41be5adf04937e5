package com.talvanor.uptoddapp.host.domain.model.referandearn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One free pass given away: who received it, what it earned and its status, which must be a
 * PassStatus constant name.
 */
@Parcelize
data class PassDetail(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("earnings")
    val earnings: Long?,
    @SerializedName("status")
    val status: String
) : Parcelable
