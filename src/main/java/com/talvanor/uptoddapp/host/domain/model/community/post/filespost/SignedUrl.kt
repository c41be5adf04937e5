/*
 * One signed URL entry, pairing a file name with its key and URL string.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.filespost

import com.google.gson.annotations.SerializedName

data class SignedUrl(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("url")
    val url: String?
)
