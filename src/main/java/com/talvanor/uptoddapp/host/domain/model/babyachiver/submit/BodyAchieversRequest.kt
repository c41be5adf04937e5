package com.talvanor.uptoddapp.host.domain.model.babyachiver.submit

import com.google.gson.annotations.SerializedName

/**
 * Submits an uploaded video: its storage key and file name, the upload type (screen) and the baby.
 */
data class BodyAchieversRequest(
    @SerializedName("key")
    val key: String,
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("babyId")
    val babyId: String?
)
