/*
 * Outer reply wrapper: Gson fills data, message and status from matching keys, and data carries
 * the activity list.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty

import com.google.gson.annotations.SerializedName

data class SuggestActivityResponse(
    @SerializedName("data")
    val data: SuggestActivityData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
