/*
 * Wraps the whole response: Gson reads data, message and status, with data holding the booster
 * groups.
 */
package com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist

import com.google.gson.annotations.SerializedName

data class MemoryBoosterList(
  @SerializedName("data")
  val data: Data,
  @SerializedName("message")
  val message: String,
  @SerializedName("status")
  val status: String
)
