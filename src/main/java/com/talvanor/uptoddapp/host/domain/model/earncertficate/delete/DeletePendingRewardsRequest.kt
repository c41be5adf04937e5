package com.talvanor.uptoddapp.host.domain.model.earncertficate.delete

import com.google.gson.annotations.SerializedName

/**
 * Withdraws one pending upload: type 1 is a video, any other value a certificate share.
 */
data class DeletePendingRewardsRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: Int
)
