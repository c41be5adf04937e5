/*
 * Pairs a media key with its thumbnail key, sent under JSON keys mediaUrl and thumbnail.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.createpost

import com.google.gson.annotations.SerializedName

data class MediaFiles(
    @SerializedName("mediaUrl")
    val key: String,
    @SerializedName("thumbnail")
    val thumbnailKey: String
)
