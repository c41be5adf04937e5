/*
 * Wraps the list of reels found under the JSON key reels.
 */
package com.talvanor.uptoddapp.host.domain.model.reels

import com.google.gson.annotations.SerializedName

data class ReelsData(
    @SerializedName("reels")
    val reels: List<Reel>?
)
