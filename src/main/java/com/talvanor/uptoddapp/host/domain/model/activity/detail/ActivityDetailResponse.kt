/*
 * Wraps one activity's details together with the server's message and status text, as Gson parses
 * the response.
 */
package com.talvanor.uptoddapp.host.domain.model.activity.detail

import com.google.gson.annotations.SerializedName

data class ActivityDetailResponse(
    @SerializedName("data")
    val data: ActivityDetailData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
