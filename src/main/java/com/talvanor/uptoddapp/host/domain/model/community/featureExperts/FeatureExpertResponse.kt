/*
 * Gson envelope for the featured experts response, nesting Data beside the message and status
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.community.featureExperts

import com.google.gson.annotations.SerializedName

data class FeatureExpertResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
