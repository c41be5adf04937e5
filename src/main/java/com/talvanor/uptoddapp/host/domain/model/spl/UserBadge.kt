/*
 * One entry of Data.userBadges: feature, image, level and name, all declared non-null.
 */
package com.talvanor.uptoddapp.host.domain.model.spl

import com.google.gson.annotations.SerializedName

data class UserBadge(
    @SerializedName("feature") val feature: String,
    @SerializedName("image") val image: String,
    @SerializedName("level") val level: Int,
    @SerializedName("name") val name: String
)
