/*
 * Pairs a coin amount with a rank, which is kept as text rather than a number.
 */
package com.talvanor.uptoddapp.host.domain.model.spl.user

import com.google.gson.annotations.SerializedName

data class RewardDistribution(
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("rank")
    val rank: String
)
