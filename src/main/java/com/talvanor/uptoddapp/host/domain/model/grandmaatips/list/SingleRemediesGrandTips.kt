/*
 * Reply holding one grandmaa tip in full; data is declared non-null, message and status not.
 */
package com.talvanor.uptoddapp.host.domain.model.grandmaatips.list

import com.google.gson.annotations.SerializedName

data class SingleRemediesGrandTips(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
