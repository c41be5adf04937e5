/*
 * Holds the list of signed URLs for a files post; the list is nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.filespost

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("signedUrls")
    val signedUrls: List<SignedUrl>?
)
