/*
 * Gson envelope for free music: the freemusic Data payload plus message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.freemusic

import com.google.gson.annotations.SerializedName

data class FreeMusicResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
