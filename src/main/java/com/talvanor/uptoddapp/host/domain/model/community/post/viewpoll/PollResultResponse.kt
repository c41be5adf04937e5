/*
 * Top-level poll result reply; data holds the options and total votes, with message and status
 * strings alongside.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll

import com.google.gson.annotations.SerializedName

data class PollResultResponse(
    @SerializedName("data")
    val data: OptionData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
