/*
 * Gson-mapped user badge; colors, icon and title are all nullable, so absent JSON keys leave null.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class UserBadgeData(

    @SerializedName("colors")
    val colors: Colors?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?
)
