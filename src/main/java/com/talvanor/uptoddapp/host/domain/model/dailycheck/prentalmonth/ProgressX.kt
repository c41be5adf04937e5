/*
 * Wraps the routine counts found under the routines key of Data.progress.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

data class ProgressX(
    @SerializedName("routines")
    val routines: Routines
)
