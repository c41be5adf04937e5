package com.talvanor.uptoddapp.host.domain.model.quiz.submit.response

import com.google.gson.annotations.SerializedName

/**
 * The score out of total, and the coins the quiz rewarded and the user now holds.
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
