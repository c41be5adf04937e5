/*
 * Gson-mapped entry for one user in a follower list; each field is nullable, since any JSON key
 * may be missing.
 */
package com.talvanor.uptoddapp.host.domain.model.community.followingandfollower

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.BadgeInfo

/**
 * isFollowing is the only var, so an existing instance's follow state can be changed without
 * copying.
 */
data class Follower(
    @SerializedName("badgeInfo")
    val badgeInfo: BadgeInfo?,
    @SerializedName("badgeName")
    val badgeName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isFollowing")
    var isFollowing: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profileImage")
    val profileImage: String?
)
