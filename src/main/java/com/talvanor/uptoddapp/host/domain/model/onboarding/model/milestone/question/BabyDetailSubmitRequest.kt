/*
 * Request body that pairs a baby id with the answers and sends them under "allResponses", though
 * the property is named mileStoneResponse.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question

import com.google.gson.annotations.SerializedName

data class BabyDetailSubmitRequest(
    @SerializedName("babyId")
    val babyId: String,

    @SerializedName("allResponses")
    val mileStoneResponse: List<Response>
)
