/*
 * Holds two Gson-mapped strings keyed androidSupported and iosSupported; nothing here parses their
 * format.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName

data class VersionDetails(
    @SerializedName("androidSupported")
    val androidSupported: String,
    @SerializedName("iosSupported")
    val iosSupported: String
)
