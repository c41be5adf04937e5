/*
 * Response envelope around MarkFeatureData, with a status string and an optional message.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature

import com.google.gson.annotations.SerializedName

data class MarkFeatureResponse(
    @SerializedName("data")
    val markFeatureData: MarkFeatureData,
    @SerializedName("message")
    val message:String?,
    @SerializedName("status")
    val status:String
)
