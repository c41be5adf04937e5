/*
 * Gson model of badge colors. androidGradient is a list of color strings, while the other fields
 * are single strings; any of them is null when absent.
 */
package com.talvanor.uptoddapp.host.domain.model.community.featureExperts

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
