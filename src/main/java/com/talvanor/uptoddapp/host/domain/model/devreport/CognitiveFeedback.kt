/*
 * Cognitive feedback of a report: question-and-answer items plus suggestions, which may be absent.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class CognitiveFeedback(
    @SerializedName("qna")
    val qna: List<Qna>,
    @SerializedName("suggestions")
    val suggestions: Suggestions?
)
