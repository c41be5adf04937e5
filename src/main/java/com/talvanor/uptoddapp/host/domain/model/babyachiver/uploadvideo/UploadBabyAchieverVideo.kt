package com.talvanor.uptoddapp.host.domain.model.babyachiver.uploadvideo

import com.google.gson.annotations.SerializedName

/**
 * A signed URL to upload the video to, and the key that names the uploaded file afterwards.
 */
data class UploadBabyAchieverVideo(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
