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
    val userBadgeData: UserBadgeData?
)
