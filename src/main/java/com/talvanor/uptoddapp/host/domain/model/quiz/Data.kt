/*
 * One quiz: its id, an optional title and its questions in order.
 */
package com.talvanor.uptoddapp.host.domain.model.quiz

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("questions")
    val questions: List<Question>
)
