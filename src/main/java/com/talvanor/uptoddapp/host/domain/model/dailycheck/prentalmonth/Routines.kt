/*
 * Holds completed and total routine counts, and Gson leaves an absent integer key at 0.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

data class Routines(
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("total")
    val total: Int
)
