package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

import java.time.Instant

/**
 * Every field is nullable because Gson can leave any of them null. hasReacted and reactionCount
 * are vars so a like can be kept in place after parsing, while the other fields are fixed.
 */
data class FeedData(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("commentCount")
    val commentCount: Int?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("firstComment")
    val firstComment: FirstComment?,
    @SerializedName("hasReacted")
    var hasReacted: Boolean?,
    @SerializedName("userBadgeInfo")
    val userBadgeData: UserBadgeData?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("mediaUrlDetails")
    val mediaUrlDetail: List<MediaUrlDetail>?,
    @SerializedName("pollDetails")
    val pollDetails: PollDetails?,
    @SerializedName("reactionCount")
    var reactionCount: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("postFeatureDetails")
    val postFeatureDetails: List<PostFeatureDetails>?,
    @SerializedName("postType")
    val postType: String?,
    @SerializedName("communityRole")
    val communityRole: String?,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("isTrending")
    val isTrending: Int?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("isAnonymous")
    val isAnonymous: Int?,
    @SerializedName("babyAgeText")
    val babyAgeText: String?
) {
    /**
     * createdAt must be an ISO-8601 instant such as "2024-01-01T00:00:00Z", which gives
     * 1704067193000 ms. A null or malformed value makes this throw instead of returning a
     * fallback.
     */
    fun convertToMillis(): Long {
        return Instant.parse(createdAt).toEpochMilli()
    }

}
