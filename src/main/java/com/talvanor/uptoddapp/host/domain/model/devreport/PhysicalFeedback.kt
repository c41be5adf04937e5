/*
 * A third qna-plus-suggestions type, whose nullable suggestions use SuggestionsPhysical.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class PhysicalFeedback(
    @SerializedName("qna")
    val qna: List<Qna>,
    @SerializedName("suggestions")
    val suggestions: SuggestionsPhysical?
)
