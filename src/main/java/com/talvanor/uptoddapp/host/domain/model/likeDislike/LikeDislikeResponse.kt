/*
 * Gson-parsed reply holding a LikeDislikeData payload, a status string and a message that may be
 * null.
 */
package com.talvanor.uptoddapp.host.domain.model.likeDislike

import com.google.gson.annotations.SerializedName

data class LikeDislikeResponse(
    @SerializedName("data")
    val data: LikeDislikeData,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String
)
