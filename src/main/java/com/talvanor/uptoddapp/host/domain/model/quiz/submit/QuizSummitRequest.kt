package com.talvanor.uptoddapp.host.domain.model.quiz.submit

import com.google.gson.annotations.SerializedName

/**
 * The answers given to one quiz.
 */
data class QuizSummitRequest(
    @SerializedName("quizId")
    val quizId: String,
    @SerializedName("responses")
    val responses: List<Response>
)
