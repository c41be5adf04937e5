/*
 * Holds the inner league payload that Gson reads from JSON: the participant and reward lists, plus
 * a level, remaining time and coin count that may each be null.
 */
package com.talvanor.uptoddapp.host.domain.model.spl.user

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("leagueParticipants")
    val leagueParticipants: List<LeagueParticipant>,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("remainingTime")
    val remainingTime: String?,
    @SerializedName("rewardDistributions")
    val rewardDistributions: List<RewardDistribution>,
    @SerializedName("toddyCoins")
    val toddyCoins: Int?
)
