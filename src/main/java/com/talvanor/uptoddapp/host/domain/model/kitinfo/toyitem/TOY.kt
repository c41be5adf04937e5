/*
 * Gson model of one kit toy; the JSON key s3Image fills the image property.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem

import com.google.gson.annotations.SerializedName

data class TOY(
    @SerializedName("id")
    val id: String,
    @SerializedName("s3Image")
    val image: String,
    @SerializedName("name")
    val name: String
)
