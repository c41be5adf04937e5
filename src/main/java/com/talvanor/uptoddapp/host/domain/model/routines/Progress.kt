package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

/**
 * Groups the four category counts; the Kotlin names are lowercased-first forms of the uppercase
 * JSON keys.
 */
data class Progress(
    @SerializedName("DAILY")
    val dAILY: DAILY,
    @SerializedName("ESSENTIALS")
    val eSSENTIALS: ESSENTIALS,
    @SerializedName("MONTHLY")
    val mONTHLY: MONTHLY,
    @SerializedName("WEEKLY")
    val wEEKLY: WEEKLY
)
