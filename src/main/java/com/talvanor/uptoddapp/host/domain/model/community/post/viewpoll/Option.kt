/*
 * One poll option in a poll result: its id, name and counts value.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("counts")
    val counts: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
