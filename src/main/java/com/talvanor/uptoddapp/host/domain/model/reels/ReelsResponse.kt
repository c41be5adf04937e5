/*
 * Top-level reply shape: a ReelsData under data, plus message and status strings, all nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.reels

import com.google.gson.annotations.SerializedName

data class ReelsResponse(
    @SerializedName("data")
    val data: ReelsData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
