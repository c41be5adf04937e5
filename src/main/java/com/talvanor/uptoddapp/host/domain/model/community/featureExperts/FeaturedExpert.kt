/*
 * Gson model of one featured expert, whose badgeInfo uses UserBadgeData from the post package.
 * isFollowing is read from JSON and is mutable, while userFollowed has no SerializedName and
 * defaults to false.
 */
package com.talvanor.uptoddapp.host.domain.model.community.featureExperts

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.UserBadgeData

data class FeaturedExpert(
    @SerializedName("badgeInfo")
    val badgeInfo: UserBadgeData?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profileImage")
    val profileImage: String?,
    @SerializedName("isFollowing")
   var isFollowing: Boolean?,
    var userFollowed: Boolean = false
)
