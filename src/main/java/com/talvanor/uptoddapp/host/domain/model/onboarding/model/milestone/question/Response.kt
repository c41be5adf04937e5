/*
 * One answer entry; Gson reads the question reference from "questionId", "questionName" or
 * "question" but writes it out only as "questionId".
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("answer")
    val answer: String,

    @SerializedName(value = "questionId", alternate = ["questionName", "question"])
    val questionName: String?
)
