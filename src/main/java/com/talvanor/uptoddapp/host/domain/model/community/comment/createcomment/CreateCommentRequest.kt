/*
 * Gson request body for creating a comment. The commentId property is sent under the JSON key
 * "parentId", so renaming the property leaves the wire name unchanged.
 */
package com.talvanor.uptoddapp.host.domain.model.community.comment.createcomment

import com.google.gson.annotations.SerializedName

data class CreateCommentRequest(
    @SerializedName("content")
    val content: String?,
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("parentId")
    val commentId: String?,
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isAnonymous")
    val isAnonymous: Boolean?
)
