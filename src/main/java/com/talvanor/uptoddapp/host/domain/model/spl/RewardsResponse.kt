/*
 * Reward result giving the badge, coins granted and level progress; only totalCoins carries an
 * annotation.
 */
package com.talvanor.uptoddapp.host.domain.model.spl

import com.google.gson.annotations.SerializedName

data class RewardsResponse(
    val badgeDetails: BadgeDetails,
    val rewardedCoins: Long,
    @SerializedName("toddyCoins")
    val totalCoins: Long? = null,
    val currentLevel: Long,
    val rewardInterval: Long,
    val tasksPendingForReward: Long
)
