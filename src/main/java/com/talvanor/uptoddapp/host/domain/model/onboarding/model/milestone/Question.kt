/*
 * Gson model of one question, holding its id, its text and the answer strings offered as options.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id")
    val id: String,
    @SerializedName("options")
    val options: List<String>,
    @SerializedName("question")
    val question: String
)
