/*
 * Request body that Gson serializes, carrying a schedule ID and time, with an optional webinar ID.
 */
package com.talvanor.uptoddapp.host.domain.model.masterclass

import com.google.gson.annotations.SerializedName

data class SubmitMasterClassRequest(
    @SerializedName("scheduleId")
    val scheduleId: Int,
    @SerializedName("scheduleTime")
    val scheduleTime: String,
    @SerializedName("webinarId") val webinarId: Long? = null
)
