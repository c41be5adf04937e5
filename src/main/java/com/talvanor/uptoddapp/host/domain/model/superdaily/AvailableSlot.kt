/*
 * Gson-mapped pair of a numeric schedule id and its time, kept as text.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName

data class AvailableSlot(
    @SerializedName("scheduleId")
    val scheduleId: Int,
    @SerializedName("scheduleTime")
    val scheduleTime: String
)
