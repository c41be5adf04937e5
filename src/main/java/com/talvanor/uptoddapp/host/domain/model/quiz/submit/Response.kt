package com.talvanor.uptoddapp.host.domain.model.quiz.submit

import com.google.gson.annotations.SerializedName

/**
 * The option chosen (answer) for the question with this id.
 */
data class Response(
    @SerializedName("answer")
    val answer: Int,
    @SerializedName("id")
    val id: Int
)
