package com.talvanor.uptoddapp.host.domain.model.referandearn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * daysEarned counts the extra program days won, used by the premium program only.
 */
@Parcelize
data class ReferralBoard(
    @SerializedName("totalEarnings")
    val totalEarnings: Long?,
    @SerializedName("referrals")
    val referrals: Long?,
    @SerializedName("daysEarned")
    val daysEarned: Long?
) : Parcelable
