/*
 * Gson-mapped container pairing a list of day plans with one testimonial block.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import com.google.gson.annotations.SerializedName

data class PlanDetails(
    @SerializedName("dayPlan") val dayPlan: List<DayPlan>,
    @SerializedName("testimonialContent") val testimonialContent: TestimonialContent
)
