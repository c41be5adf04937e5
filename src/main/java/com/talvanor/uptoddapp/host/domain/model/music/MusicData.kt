/*
 * Payload of the music response: tracks grouped by category, a research text, and an optional
 * tutorial link and rewards.
 */
package com.talvanor.uptoddapp.host.domain.model.music

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse

/**
 * The rewards property is read from the JSON key rewardResponse.
 */
data class MusicData(
    @SerializedName("neuralMusics") val neuralMusics: List<NeuralMusic>,
    @SerializedName("research") val research: String,
    @SerializedName("s3Tutorial") val s3Tutorial: String?,
    @SerializedName("rewardResponse") val rewards: RewardsResponse?,
)
