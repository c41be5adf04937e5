/*
 * Gson payload for free music: a list of Music items, research and tutorial strings, and optional
 * rewards.
 */
package com.talvanor.uptoddapp.host.domain.model.freemusic

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse

data class Data(
    @SerializedName("neuralMusics")
    val neuralMusics: List<Music>,
    @SerializedName("research")
    val research: String,
    @SerializedName("rewardResponse")
    val rewards: RewardsResponse?,
    @SerializedName("s3Tutorial")
    val s3Tutorial: String
)
