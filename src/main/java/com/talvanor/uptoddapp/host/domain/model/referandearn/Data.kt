package com.talvanor.uptoddapp.host.domain.model.referandearn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's referral state: the code to share, the policy document, the earnings board and the
 * free passes given and used.
 */
@Parcelize
data class Data(
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("policyLink")
    val policyLink: String?,
    @SerializedName("referralBoard")
    val referralBoard: ReferralBoard?,
    @SerializedName("totalPasses")
    val totalPasses: Int?,
    @SerializedName("usedFreePasses")
    val usedFreePasses: Int?,
    @SerializedName("passDetails")
    val passDetails: List<PassDetail>?
) : Parcelable
