/*
 * Gson-mapped webinar payload: optional progress counts and upcoming webinar, plus a non-nullable
 * list of webinars.
 */
package com.talvanor.uptoddapp.host.domain.model.webinar

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("progress")
    val progress: Progress?,
    @SerializedName("upcomingWebinar")
    val upcomingWebinar: UpcomingWebinar?,
    @SerializedName("webinars")
    val webinars: List<Webinar>
)
