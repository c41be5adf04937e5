/*
 * Pairs completed and total counts, and nothing checks that completed stays within total.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("total")
    val total: Int
)
