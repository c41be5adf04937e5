package com.talvanor.uptoddapp.host.domain.model.quiz

import com.google.gson.annotations.SerializedName

/**
 * One quiz of the super-daily program; status is "SUCCESS" (any case) when it was found.
 */
data class QuizResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
