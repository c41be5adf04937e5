/*
 * Gson-mapped single story entry with caption, raw createdAt string, media details, view flag and
 * reaction state.
 */
package com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.MediaUrlDetail

data class StoryItem(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("hasReacted")
    var hasReacted: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isViewed")
    val isViewed: Boolean?,
    @SerializedName("mediaUrlDetails")
    val mediaUrlDetail: MediaUrlDetail?,
    @SerializedName("reactionCount")
    var reactionCount: Int?

)
