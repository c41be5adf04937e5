/*
 * Diet facts reply; data, with the dos and don'ts, is declared non-null, unlike message and
 * status.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.fact

import com.google.gson.annotations.SerializedName

data class DietFactResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
