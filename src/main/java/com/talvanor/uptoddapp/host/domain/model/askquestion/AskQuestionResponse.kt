/*
 * Gson maps the top-level reply's data, message and status JSON keys onto these three fields.
 */
package com.talvanor.uptoddapp.host.domain.model.askquestion

import com.google.gson.annotations.SerializedName

data class AskQuestionResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
