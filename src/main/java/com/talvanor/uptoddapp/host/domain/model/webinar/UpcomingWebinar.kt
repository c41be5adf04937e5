/*
 * Gson-mapped upcoming webinar with its schedule string and timestamp, an optional banner and
 * image, and optional available slots.
 */
package com.talvanor.uptoddapp.host.domain.model.webinar

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.superdaily.AvailableSlot

/**
 * JSON keys joinLink and title map to joiningLink and name, and scheduledAt is the only var, so it
 * can be reassigned after parsing.
 */
data class UpcomingWebinar(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("joinLink")
    val joiningLink: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("scheduledAt")
    var scheduledAt: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("availableSlots")
    val availableSlots: List<AvailableSlot>? = null

)
