/*
 * Wraps the JSON "posts" array as a nullable list of FeedData entries.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class FeedPost(
    @SerializedName("posts")
    val posts: List<FeedData>?
)
