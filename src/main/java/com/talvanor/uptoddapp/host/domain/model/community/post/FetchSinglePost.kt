/*
 * Pairs a FeedData post with a list of FirstComment entries; Gson leaves either null when absent.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class FetchSinglePost(
    @SerializedName("comments")
    val comments: List<FirstComment>?,
    @SerializedName("post")
    val post: FeedData?
)
