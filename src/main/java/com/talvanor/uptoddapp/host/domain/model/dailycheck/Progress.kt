/*
 * Maps a JSON progress count of completed items out of a total.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("completed") val completed: Int,
    @SerializedName("total") val total: Int
)
