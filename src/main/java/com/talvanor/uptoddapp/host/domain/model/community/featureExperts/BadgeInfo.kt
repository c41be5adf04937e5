/*
 * Gson model of a badge, with a title, an icon string and nested Colors, all nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.featureExperts

import com.google.gson.annotations.SerializedName

data class BadgeInfo(
    @SerializedName("colors")
    val colors: Colors?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?
)
