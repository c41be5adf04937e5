/*
 * Payload inside SplResponse: badge count, rank, coin total and the list of earned badges, plus
 * one nullable subscription-extension value.
 */
package com.talvanor.uptoddapp.host.domain.model.spl

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("badges") val badges: Int,
    @SerializedName("rank") val rank: Int,
    @SerializedName("isSubscriptionExtendable") val isSubscriptionExtendable: Int?,
    @SerializedName("toddyCoins") val toddyCoins: Int,
    @SerializedName("userBadges") val userBadges: List<UserBadge>,
)
