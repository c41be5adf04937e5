/*
 * Top-level files-post reply: data carries the signed URLs, alongside message and status strings,
 * each nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.filespost

import com.google.gson.annotations.SerializedName

data class FilesPostResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
