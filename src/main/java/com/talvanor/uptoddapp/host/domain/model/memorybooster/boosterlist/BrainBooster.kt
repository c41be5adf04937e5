/*
 * Groups boosters under one category; without SerializedName, Gson matches the property names by
 * default.
 */
package com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist

data class BrainBooster(
  val category: String,
  val boosters: List<Booster>
)
