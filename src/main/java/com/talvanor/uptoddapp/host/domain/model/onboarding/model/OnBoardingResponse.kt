/*
 * Wraps the onboarding status body with the server's message and status strings from the response
 * JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model

import com.google.gson.annotations.SerializedName

data class OnBoardingResponse(
    @SerializedName("data")
    val data:OnBoardingBody,
    @SerializedName("message")
    val message:String,
    @SerializedName("status")
    val status:String
)
