/*
 * Gson envelope with a status and message, wrapping one StorePersonaliseData object rather than a
 * list.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import com.google.gson.annotations.SerializedName

data class StorePersonaliseActivityResponse(
    @SerializedName("data")
    val data: StorePersonaliseData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
