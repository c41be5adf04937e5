/*
 * Gson-mapped story group for one user: author details plus that user's StoryItem list, nested
 * inside Data.stories of a StoriesResponse.
 */
package com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.UserBadgeData

data class Story(
    @SerializedName("storyItems")
    val storyItems: List<StoryItem>?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userBadgeInfo")
    val userBadgeData: UserBadgeData?,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("userName")
    val userName: String?
)
