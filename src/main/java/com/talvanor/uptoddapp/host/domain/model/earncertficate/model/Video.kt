package com.talvanor.uptoddapp.host.domain.model.earncertficate.model

import com.google.gson.annotations.SerializedName

/**
 * One uploaded video; id is what a delete request names.
 */
data class Video(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?
)
