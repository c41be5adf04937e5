/*
 * Gson-parsed reply to a program review, carrying a DataProgram payload with message and status
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.review

import com.google.gson.annotations.SerializedName

data class ProgramReviewResponse(
    @SerializedName("data") val `data`: DataProgram,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
