/*
 * Gathers a development report's per-area sections, overall texts, recommendations and excellences
 * into one object, which Gson fills by matching each SerializedName key.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response lacking any section still parses; only overview is var,
 * so it can be reassigned after parsing.
 */
data class Report(
    @SerializedName("cognitiveFeedback")
    val cognitiveFeedback: CognitiveFeedback?,
    @SerializedName("emotionalFeedback")
    val emotionalFeedback: EmotionalFeedback?,
    @SerializedName("excellences")
    val excellences: List<Excellence>?,
    @SerializedName("languageFeedback")
    val languageFeedback: LanguageFeedback?,
    @SerializedName("overallFeedback")
    val overallFeedback: String?,
    @SerializedName("overallRecommendations")
    val overallRecommendations: OverallRecommendations?,
    @SerializedName("overview")
    var overview: String?,
    @SerializedName("physicalFeedback")
    val physicalFeedback: PhysicalFeedback?,
    @SerializedName("physicalFineFeedback")
    val physicalFineFeedback: PhysicalFineFeedback?,
    @SerializedName("socialFeedback")
    val socialFeedback: SocialFeedback?
)
