/*
 * Gson-mapped masterclass record with title, description, joining link, an optional scheduled
 * time, and a list of available slots whose entries may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName

data class MasterclassDetails(
    @SerializedName("availableSlots")
    var availableSlots: List<AvailableSlot?>,
    @SerializedName("description")
    val description: String,
    @SerializedName("joiningLink")
    val joiningLink: String,
    @SerializedName("scheduledTime")
    var scheduledTime: String?,
    @SerializedName("title")
    val title: String
)
