/*
 * Wraps one program's Data with the message and status fields of a JSON reply.
 */
package com.talvanor.uptoddapp.host.domain.model.programdetail

import com.google.gson.annotations.SerializedName

data class ProgramResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
