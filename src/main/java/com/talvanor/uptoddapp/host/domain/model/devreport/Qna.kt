/*
 * Carries one question with its answer, feedback and tips, each nullable so a missing JSON key
 * still parses.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class Qna(
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("feedback")
    val feedback: String?,
    @SerializedName("question")
    val question: String?,
    @SerializedName("tips")
    val tips: String?
)
