/*
 * Gson maps the JSON keys "qna" and "suggestions" here; suggestions is nullable, qna is not.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class EmotionalFeedback(
    @SerializedName("qna")
    val qna: List<Qna>,
    @SerializedName("suggestions")
    val suggestions: SuggestionsEmotionalFeedback?
)
