/*
 * Describes one file for the upload request by name and type, plus an Android Uri.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class FileData(

    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("fileType")
    val fileType: String?,
    val uri: Uri?,
)
