/*
 * Gson model pairing a completed count with a total count, both plain ints.
 */
package com.talvanor.uptoddapp.host.domain.model.session

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("total")
    val total: Int
)
