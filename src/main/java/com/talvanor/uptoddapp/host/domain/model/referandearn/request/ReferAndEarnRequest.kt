/*
 * Gson request body describing a referred person; the Kotlin property isoCode is written under the
 * JSON key countryCode, separately from mobileCode.
 */
package com.talvanor.uptoddapp.host.domain.model.referandearn.request

import com.google.gson.annotations.SerializedName

data class ReferAndEarnRequest(
    @SerializedName("email") val email: String,
    @SerializedName("mobileCode") val mobileCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("countryCode") val isoCode: String,
    @SerializedName("phone") val phone: String

)
