/*
 * Poll result payload: the list of options plus a totalVotes figure, all nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll

import com.google.gson.annotations.SerializedName

data class OptionData(
    @SerializedName("options")
    val options: List<Option?>?,
    @SerializedName("totalVotes")
    val totalVotes: Int?
)
