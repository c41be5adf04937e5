package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

/**
 * Weekly counts; only completed is mutable, while total stays as received.
 */
data class WEEKLY(
    @SerializedName("completed")
    var completed: Int,
    @SerializedName("total")
    val total: Int
)
