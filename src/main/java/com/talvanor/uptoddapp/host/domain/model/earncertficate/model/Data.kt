package com.talvanor.uptoddapp.host.domain.model.earncertficate.model

import com.google.gson.annotations.SerializedName

/**
 * The certificate shares (screenshots) and the videos uploaded.
 */
data class Data(
    @SerializedName("certificates")
    val certificates: List<CertificateShare>?,
    @SerializedName("videos")
    val videos: List<Video>?
)
