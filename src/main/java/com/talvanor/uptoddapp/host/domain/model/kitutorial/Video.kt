/*
 * Gson-mapped, Java-serializable video record whose image and video links are nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The s3Image and s3Video JSON keys fill img and video, and a missing key leaves them null.
 */
data class Video(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("s3Image")
    val img: String?=null,
    @SerializedName("s3Video")
    val video: String?=null
):Serializable
