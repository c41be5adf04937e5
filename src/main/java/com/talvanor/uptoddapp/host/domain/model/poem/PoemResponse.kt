/*
 * Wraps a list of poems with the message and status fields of a JSON reply.
 */
package com.talvanor.uptoddapp.host.domain.model.poem

import com.google.gson.annotations.SerializedName

data class PoemResponse(
    @SerializedName("data") val data: List<PoemItem>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
