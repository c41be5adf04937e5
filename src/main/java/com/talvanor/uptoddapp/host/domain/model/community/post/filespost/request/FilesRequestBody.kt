/*
 * Request body naming a feature and listing files; the list and its entries are nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request

import com.google.gson.annotations.SerializedName

data class FilesRequestBody(
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("files")
    val files: List<FileData?>?
)
