/*
 * Gson-serialized pair of a feature string and a time, with the time kept as text rather than a
 * number.
 */
package com.talvanor.uptoddapp.host.domain.model.fav.music

import com.google.gson.annotations.SerializedName

data class MusicAudioRequest(
    @SerializedName("feature")
    val feature: String,
    @SerializedName("time")
    val time: String
)
