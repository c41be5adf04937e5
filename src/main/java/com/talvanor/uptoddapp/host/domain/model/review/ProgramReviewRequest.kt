/*
 * Gson request body for rating a program with a comment and app version; programType is mutable
 * and defaults to null when not passed.
 */
package com.talvanor.uptoddapp.host.domain.model.review

import com.google.gson.annotations.SerializedName

data class ProgramReviewRequest(
    @SerializedName("comment") val comment: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("programType") var programType: String? = null
)
