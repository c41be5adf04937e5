/*
 * Request body that pairs a poll id with the chosen option id.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.markpoll

import com.google.gson.annotations.SerializedName

data class MarkPollAnswerRequest(
    @SerializedName("optionId")
    val optionId: String?,
    @SerializedName("pollId")
    val pollId: String?
)
