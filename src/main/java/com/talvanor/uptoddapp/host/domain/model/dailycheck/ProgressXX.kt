/*
 * Groups two ProgressData counts, one read from the milestones key and one from the routines key.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class ProgressXX(
    @SerializedName("milestones") val milestones: ProgressData,
    @SerializedName("routines") val routines: ProgressData
)
