/*
 * Gson-mapped response that wraps one Data item with message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.memorybooster

import com.google.gson.annotations.SerializedName

data class MemoryBoosterDetailResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
