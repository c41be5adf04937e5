/*
 * Top-level Gson model for the milestone question reply, wrapping the Data payload with the
 * message and status strings from the same body.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone

import com.google.gson.annotations.SerializedName

data class MileStoneQuestionResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
