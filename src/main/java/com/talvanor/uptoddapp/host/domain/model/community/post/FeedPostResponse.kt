/*
 * Top-level JSON reply: data wraps the posts list, beside the message and status strings, and each
 * may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class FeedPostResponse(
    @SerializedName("data")
    val data: FeedPost?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
