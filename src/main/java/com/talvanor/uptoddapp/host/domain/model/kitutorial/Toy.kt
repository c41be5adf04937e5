/*
 * Gson model of one tutorial toy, renaming toyName to title and s3Video to tutorial.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isShownDate has no key annotation, so Gson matches it by its own field name.
 */
data class Toy(
    @SerializedName("toyId")
    val toyId: String,
    @SerializedName("toyName")
    val title: String,
    @SerializedName("s3Image")
    val image: String,
    @SerializedName("isPersonalised")
    var isPersonalised: Int,
    @SerializedName("s3Video")
    var tutorial: String?,
    @SerializedName("startDate")
    var startDate: String?,
    var isShownDate: Boolean = false,
    @SerializedName("videos")
    val videos: List<Video>
) : Serializable
