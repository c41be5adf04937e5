/*
 * Completed and total counts for MONTHLY; only completed is var, while total stays fixed once
 * parsed.
 */
package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

data class MONTHLY(
    @SerializedName("completed")
    var completed: Int,
    @SerializedName("total")
    val total: Int
)
