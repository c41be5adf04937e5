package com.talvanor.uptoddapp.host.domain.model.referandearn

import com.google.gson.annotations.SerializedName

/**
 * daysEarned counts the extra program days won, used by the premium program only.
 */
data class ReferralBoard(
    @SerializedName("totalEarnings")
    val totalEarnings: Long?,
    @SerializedName("referrals")
    val referrals: Long?,
    @SerializedName("daysEarned")
    val daysEarned: Long?
)
