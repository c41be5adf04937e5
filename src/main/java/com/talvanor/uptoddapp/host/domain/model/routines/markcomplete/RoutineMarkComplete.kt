/*
 * Gson-serialized payload holding a list of routine ids under the key routineIds.
 */
package com.talvanor.uptoddapp.host.domain.model.routines.markcomplete

import com.google.gson.annotations.SerializedName

data class RoutineMarkComplete (
    @SerializedName("routineIds")
    val routineIds: List<Int>
)
