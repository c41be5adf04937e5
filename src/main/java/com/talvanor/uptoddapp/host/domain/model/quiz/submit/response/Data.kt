package com.talvanor.uptoddapp.host.domain.model.quiz.submit.response

import com.google.gson.annotations.SerializedName

/**
 * Quiz score out of total. toddyCoins and rewardedCoins are nullable, so callers must handle a
 * missing coin reward.
 */
data class Data(
    @SerializedName("score")
    val score: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("toddyCoins")
    val toddyCoins: Int?,
    @SerializedName("rewardedCoins")
    val rewardedCoins: Int?
)
