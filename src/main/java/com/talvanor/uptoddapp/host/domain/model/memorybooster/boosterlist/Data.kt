/*
 * Holds the response payload: booster groups by category, plus optional rewards and tutorial.
 */
package com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse

/**
 * The JSON key rewardResponse fills rewards; s3Tutorial and research bind by their own names.
 */
data class Data(
  @SerializedName("brainBoosters")
  val brainBoosters: List<BrainBooster>,
  @SerializedName("rewardResponse")
  val rewards : RewardsResponse?,
  val s3Tutorial: String?,
  val research : String
)
