/*
 * Payload of a mark-feature reply: a message string plus reward fields. Every field after the
 * message is nullable and defaults to null.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature

import com.google.gson.annotations.SerializedName

data class MarkFeatureData(
    @SerializedName("message")
    val msg:String,
    @SerializedName("badgeDetails")
    val badgeDetails : BadgeDetails?=null,
    @SerializedName("rewardedCoins")
    val rewardedCoins : Long?=null,
    @SerializedName("toddyCoins")
    val totalCoins : Long ?=null,
    @SerializedName("currentLevel")
    val currentLevel : Long?=null,
    @SerializedName("rewardInterval")
    val rewardInterval : Long?=null,
    @SerializedName("tasksPendingForReward")
    val tasksPendingForReward : Long?=null
)
