/*
 * Holds a completed/total count pair that Gson maps from JSON keys; completed is mutable so it can
 * be updated in place, while total stays fixed.
 */
package com.talvanor.uptoddapp.host.domain.model.milestone

import com.google.gson.annotations.SerializedName

data class MilestoneProgress(
    @SerializedName("completed")
    var completed: Int,
    @SerializedName("total")
    val total: Int
) {
    override fun toString(): String {
        return "X43(completed=$completed, total=$total)"
    }
}
