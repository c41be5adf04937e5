/*
 * Payload of the kit tutorials response, holding activities, month values, usage, research and
 * tutorial text, and toy categories, all nullable so any key may be absent.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2

import com.google.gson.annotations.SerializedName

/**
 * months holds nullable Int elements, so a reader must handle null entries as well as a null list.
 */
data class KitsData(
        @SerializedName("activities")
    val activities: Activities?,
        @SerializedName("currentMonth")
    val currentMonth: Int?,
        @SerializedName("currentMonthIndex")
    val currentMonthIndex: Int?,
        @SerializedName("kitUsage")
    val kitUsage: String?,
        @SerializedName("months")
    val months: List<Int?>?,
        @SerializedName("research")
    val research: String?,
        @SerializedName("toyCategories")
    val toyCategories: List<ToyCategory>?,
        @SerializedName("tutorial")
    val tutorial: String?
)
