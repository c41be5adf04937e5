/*
 * Reply to a submitted quiz; data is declared non-null, while message and status may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.quiz.submit.response

import com.google.gson.annotations.SerializedName

data class QuizSubmitResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
