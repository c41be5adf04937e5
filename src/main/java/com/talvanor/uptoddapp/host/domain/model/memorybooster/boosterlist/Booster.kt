/*
 * Holds one booster entry as Gson reads it from JSON, each property bound to its key by
 * SerializedName.
 */
package com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist

import com.google.gson.annotations.SerializedName

/**
 * Only image is nullable; the JSON key s3Image fills the property image.
 */
data class Booster(
  @SerializedName("id")
  val id: Int,
  @SerializedName("addedDate")
  val addedDate: String,
  @SerializedName("isImportant")
  val isImportant: Int,
  @SerializedName("s3Image")
  val image: String?,
  @SerializedName("importantMsg")
  val importantMsg: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("category")
  val category: String,
  @SerializedName("isFavorited")
  val isFavorited: Long,
  @SerializedName("isLyrical")
  val isLyrical: Long
)
