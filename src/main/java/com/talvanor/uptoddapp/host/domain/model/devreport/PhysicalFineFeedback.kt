/*
 * Gson-mapped report section pairing a question-and-answer list with optional physical
 * suggestions.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class PhysicalFineFeedback(
    @SerializedName("qna")
    val qna: List<Qna>,
    @SerializedName("suggestions")
    val suggestions: SuggestionsPhysical?
)
