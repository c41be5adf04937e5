/*
 * Gson response envelope wrapping one SuperDailySchedule under data, with message and status kept
 * as plain strings.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyshedule

import com.google.gson.annotations.SerializedName

data class SuperDailySchedulePlan(
    @SerializedName("data")
    val data: SuperDailySchedule,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String,
)
