/*
 * Payload holding the question groups as Response items, not AllQuestion, together with the
 * BabyDetails from the same JSON object.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("allQuestions")
    val allQuestions: List<Response>,
    @SerializedName("babyDetails")
    val babyDetails: BabyDetails
)
