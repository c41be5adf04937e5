/*
 * Gson-mapped completed and total counts, used as the progress field of Data.
 */
package com.talvanor.uptoddapp.host.domain.model.webinar

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("total")
    val total: Int
)
