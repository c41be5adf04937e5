/*
 * Wraps the whole response: Gson fills data from the nested object, next to the message and status
 * strings.
 */
package com.talvanor.uptoddapp.host.domain.model.spl.user

import com.google.gson.annotations.SerializedName

data class SplUserParticipant(
    @SerializedName("data")
    val data: Data,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: String
)
