package com.talvanor.uptoddapp.host.domain.model.quiz

import com.google.gson.annotations.SerializedName

/**
 * A question and its options; an answer is sent back as the option's index with the question id.
 */
data class Question(
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("options")
    val options: List<String>
)
