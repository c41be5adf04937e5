package com.talvanor.uptoddapp.host.domain.model.community.user

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.UserBadgeData

/**
 * The profile's owner: name, picture, bio, Instagram handle and the badge shown by the name.
 */
data class Data(
    @SerializedName("id")
    val id: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("bio")
    val bio: String?,
    @SerializedName("instagram")
    val instagram: String?,
    @SerializedName("userBadgeData")
    val userBadgeData: UserBadgeData?,
    // What the member profile shows beside them: counts, whether the reader follows this member,
    // whether it is the reader's own profile, and the member's role.
    @SerializedName("follower")
    val follower: String? = null,
    @SerializedName("following")
    val following: String? = null,
    @SerializedName("isFollowing")
    val isFollowing: Boolean? = null,
    @SerializedName("selfProfile")
    val selfProfile: Boolean? = null,
    @SerializedName("coverImage")
    val coverImage: String? = null,
    @SerializedName("creatorType")
    val creatorType: String? = null
)
