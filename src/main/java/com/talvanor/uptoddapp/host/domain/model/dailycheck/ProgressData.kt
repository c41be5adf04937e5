/*
 * Maps a completed-out-of-total count, which ProgressXX uses for both milestones and routines.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class ProgressData(
    @SerializedName("completed") val completed: Int,
    @SerializedName("total") val total: Int
)
