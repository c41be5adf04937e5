/*
 * Holds two integer counts, completed and total, that Data carries under key progress.
 */
package com.talvanor.uptoddapp.host.domain.model.activity

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("completed")
    val completed: Int,
    @SerializedName("total")
    val total: Int
)
