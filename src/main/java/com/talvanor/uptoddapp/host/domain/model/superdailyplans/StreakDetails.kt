/*
 * Gson-mapped streak state, with each property filled from the JSON key of the same name.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import com.google.gson.annotations.SerializedName

data class StreakDetails(
    @SerializedName("currentDay") val currentDay: Int,
    @SerializedName("dayWiseStatus") val dayWiseStatus: List<String>,
    @SerializedName("msg") val msg: String,
    @SerializedName("streakDays") val streakDays: Int
)
