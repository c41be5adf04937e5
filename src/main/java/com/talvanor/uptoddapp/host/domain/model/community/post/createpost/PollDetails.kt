/*
 * Gson-mapped poll settings; expireDays is a String, so it travels as a JSON string, not a number.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.createpost

import com.google.gson.annotations.SerializedName

data class PollDetails(
    @SerializedName("expireDays")
    val expireDays: String?,
    @SerializedName("options")
    val options: List<String>?,
    @SerializedName("title")
    val title: String?
)
