/*
 * Gson-mapped request body for a new community post, holding caption, media, poll details, program
 * type and anonymity, all nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.createpost

import com.google.gson.annotations.SerializedName

/**
 * Two properties use other JSON keys: type is sent as category and mediaFiles as mediaUrlDetails.
 */
data class CreateCommunityPost(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("media")
    val media: List<String>?,
    @SerializedName("category")
    val type: String?,
    @SerializedName("mediaUrlDetails")
    val mediaFiles: List<MediaFiles>?,
    @SerializedName("pollDetails")
    val pollDetails: PollDetails?,
    @SerializedName("programType")
    val programType: String?,
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean?
)
