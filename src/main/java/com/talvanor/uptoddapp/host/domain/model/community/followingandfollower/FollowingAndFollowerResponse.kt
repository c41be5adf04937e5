/*
 * Top-level Gson envelope for a follower-list response, wrapping the Data payload with status and
 * message strings.
 */
package com.talvanor.uptoddapp.host.domain.model.community.followingandfollower

import com.google.gson.annotations.SerializedName

data class FollowingAndFollowerResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
