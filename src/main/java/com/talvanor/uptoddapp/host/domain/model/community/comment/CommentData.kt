/*
 * Gson-mapped holder for the "comments" array; a missing array deserializes to null rather than an
 * empty list.
 */
package com.talvanor.uptoddapp.host.domain.model.community.comment

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

data class CommentData(
    @SerializedName("comments")
    val comments: List<FirstComment>?
)
