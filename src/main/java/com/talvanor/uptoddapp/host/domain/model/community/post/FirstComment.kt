/*
 * Gson decodes one comment on a post into this class.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null. profileImage is filled from either a
 * profileImage or a userImage key. The userBadgeInfo key lands in userBadgeData. isAnonymous
 * arrives as a number, while hasReacted is a boolean.
 */
data class FirstComment(
    @SerializedName("content")
    val content: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("hasReacted")
    val hasReacted: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("communityRole")
    val communityRole: String?,
    @SerializedName("userBadgeInfo")
    val userBadgeData: UserBadgeData?,
    @SerializedName(value = "profileImage", alternate = ["userImage"])
    val profileImage: String?,
    @SerializedName("reactionCount")
    val reactionCount: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("replyCount")
    val replyCount: Int?,
    @SerializedName("isAnonymous")
    val isAnonymous: Int?,
    @SerializedName("babyAgeText")
    val babyAgeText: String?
)
