/*
 * Gson body carrying a feature string, a liked flag and an integer item id, serialized under the
 * keys "feature", "isLiked" and "itemId".
 */
package com.talvanor.uptoddapp.host.domain.model.likeDislike

import com.google.gson.annotations.SerializedName

data class LikeDisLikeRequest(
    @SerializedName("feature")
    val feature: String,
    @SerializedName("isLiked")
    val isLiked: Boolean,
    @SerializedName("itemId")
    val itemId: Int,
)
