/*
 * Plan and streak details read from JSON; todayCoins comes from the key toddyCoins and may be
 * null.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("planDetails")
    val planDetails: PlanDetails,
    @SerializedName("streakDetails")
    val streakDetails: StreakDetails,
    @SerializedName("toddyCoins")
    val todayCoins: Long?
)
