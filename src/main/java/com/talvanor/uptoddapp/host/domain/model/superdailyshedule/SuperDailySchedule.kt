/*
 * Gson-mapped schedule that lists available slots and webinar details, and nests an upcoming
 * webinar of this same type under the upcomingWebinar key.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyshedule

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.superdaily.AvailableSlot

data class SuperDailySchedule(
    @SerializedName("availableSlots")
    var availableSlots: List<AvailableSlot>,
    val webinarStatus: Long?,
    @SerializedName("upcomingWebinar")
   val  duplicateWebinarData: SuperDailySchedule?,
    @SerializedName("learn_more")
    val learnMore: String?,
    val title: String?,
    val image: String?,
    val banner: String?,
    val id: Long?,
    val description: String?,
    val joiningLink: String?,
    var scheduledTime: String?,
)
