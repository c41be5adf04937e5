/*
 * Gson envelope for the replace-diet list: a Data payload plus message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.replacediet

import com.google.gson.annotations.SerializedName

data class ReplaceListResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
