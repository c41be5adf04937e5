/*
 * Gson decodes a post's feature entry into an item id, URL and feature value.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class PostFeatureDetails(
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("feature")
    val feature: String?
)
