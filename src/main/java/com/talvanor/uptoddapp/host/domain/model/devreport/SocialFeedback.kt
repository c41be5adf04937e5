/*
 * Social section of a report: a question-and-answer list with optional suggestions, mapped by
 * Gson.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class SocialFeedback(
    @SerializedName("qna")
    val qna: List<Qna>,
    @SerializedName("suggestions")
    val suggestions: SuggestionsFeedback?
)
