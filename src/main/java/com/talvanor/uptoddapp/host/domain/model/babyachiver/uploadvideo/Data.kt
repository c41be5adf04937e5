/*
 * Either field may be absent from the upload-URL reply.
 */
package com.talvanor.uptoddapp.host.domain.model.babyachiver.uploadvideo

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("key")
    val key: String?,
    @SerializedName("signedUrl")
    val signedUrl: String?
)
