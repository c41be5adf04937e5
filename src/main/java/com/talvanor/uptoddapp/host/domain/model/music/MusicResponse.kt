/*
 * Top-level Gson envelope that wraps MusicData together with status and message strings.
 */
package com.talvanor.uptoddapp.host.domain.model.music

import com.google.gson.annotations.SerializedName

data class MusicResponse(
    @SerializedName("data") val data: MusicData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
