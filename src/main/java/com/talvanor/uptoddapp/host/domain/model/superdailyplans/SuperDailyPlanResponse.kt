/*
 * Top-level Gson shape of the response: a data payload plus message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import com.google.gson.annotations.SerializedName

data class SuperDailyPlanResponse(
    @SerializedName("data") val `data`: Data,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
