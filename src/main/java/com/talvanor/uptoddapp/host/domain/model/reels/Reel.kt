/*
 * Holds one reel as Gson parses it from JSON, with each property bound to a key through
 * @SerializedName; ReelsData collects these into a list.
 */
package com.talvanor.uptoddapp.host.domain.model.reels

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.UserBadgeData

/**
 * Some properties differ from their JSON key, such as reactionCount read into likeCount and
 * userImage into profilePic; every property is nullable, and the var ones can change after
 * parsing.
 */
data class Reel(
    @SerializedName("actualMedia")
    val actualMedia: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("hasReacted")
    var hasReacted: Boolean?,
    @SerializedName("reactionCount")
    var likeCount: Long?,
    @SerializedName("commentCount")
    var commentCount: Long?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("userBadgeInfo")
    val userBadgeData: UserBadgeData?,
    @SerializedName("userName")
    var username: String?,
    @SerializedName("userImage")
    var profilePic: String?,
    @SerializedName("isViewed")
    var isViewed: Int?,
    @SerializedName("media")
    val media: String?
)
