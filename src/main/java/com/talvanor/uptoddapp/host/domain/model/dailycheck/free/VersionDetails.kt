/*
 * Holds the supported Android and iOS version values as strings taken straight from the JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName

data class VersionDetails(
    @SerializedName("androidSupported")
    val androidSupported: String,
    @SerializedName("iosSupported")
    val iosSupported: String
)
