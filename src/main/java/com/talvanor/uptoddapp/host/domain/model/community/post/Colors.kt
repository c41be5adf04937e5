/*
 * Holds color values that Gson reads from the JSON keys named in each annotation; any field stays
 * null when its key is missing.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class Colors(
    @SerializedName("androidGradient")
    val androidGradient: List<String>?,
    @SerializedName("border")
    val border: String?,
    @SerializedName("buttonBackgroundColor")
    val buttonBackgroundColor: String?,
    @SerializedName("textColor")
    val textColor: String?
)
