/*
 * Mirrors EmotionalFeedback: a qna list plus nullable suggestions, here of type
 * SuggestionsLanguageFeedback.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class LanguageFeedback(
    @SerializedName("qna")
    val qna: List<Qna>,
    @SerializedName("suggestions")
    val suggestions: SuggestionsLanguageFeedback?
)
