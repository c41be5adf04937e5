/*
 * One category of tracks, holding its list of Music items and an integer isImportant flag.
 */
package com.talvanor.uptoddapp.host.domain.model.music

import com.google.gson.annotations.SerializedName

data class NeuralMusic(
    @SerializedName("category") val category: String,
    @SerializedName("isImportant") val isImportant: Int,
    @SerializedName("music") val music: List<Music>
)
