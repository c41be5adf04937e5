/*
 * Request body that names a community post by id, sent as postId.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature

import com.google.gson.annotations.SerializedName

data class MarkCommunityCompletedRequest(
    @SerializedName("postId")
    val postID:String,
)
