/*
 * Gson envelope for a comment fetch, with nullable data, message and status read from the matching
 * JSON keys.
 */
package com.talvanor.uptoddapp.host.domain.model.community.comment

import com.google.gson.annotations.SerializedName

data class CommentResponseBody(
    @SerializedName("data")
    val `data`: CommentData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
