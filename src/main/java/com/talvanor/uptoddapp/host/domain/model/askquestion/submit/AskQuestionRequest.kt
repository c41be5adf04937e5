package com.talvanor.uptoddapp.host.domain.model.askquestion.submit

import com.google.gson.annotations.SerializedName

/**
 * A question for the expert chat: the text, the chat session it belongs to and the feature it was
 * asked from.
 */
data class AskQuestionRequest(
    @SerializedName("query")
    val query: String,
    @SerializedName("session")
    val session: String,
    @SerializedName("feature")
    val feature: String
)
