/*
 * Completed and total counts for the DAILY progress category; both are mutable.
 */
package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

data class DAILY(
    @SerializedName("completed")
    var completed: Int,
    @SerializedName("total")
    var total: Int
)
