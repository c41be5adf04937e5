package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

/**
 * Groups the four category counts, named as the uppercase JSON keys.
 */
data class Progress(
    @SerializedName("DAILY")
    val DAILY: DAILY,
    @SerializedName("ESSENTIALS")
    val ESSENTIALS: ESSENTIALS,
    @SerializedName("MONTHLY")
    val MONTHLY: MONTHLY,
    @SerializedName("WEEKLY")
    val WEEKLY: WEEKLY
)
