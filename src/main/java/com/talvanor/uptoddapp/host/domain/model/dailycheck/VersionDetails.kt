/*
 * Carries two strings that Gson fills from the JSON keys androidSupported and iosSupported.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class VersionDetails(
    @SerializedName("androidSupported")
    val androidSupported: String,
    @SerializedName("iosSupported")
    val iosSupported: String,
)
