/*
 * Groups a list of trackers under a category name; Gson maps both fields and either may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.milestone

import com.google.gson.annotations.SerializedName

data class ResponseMilestone(
    @SerializedName("category")
    val category: String?,
    @SerializedName("trackers")
    val trackers: List<Tracker>?
)
