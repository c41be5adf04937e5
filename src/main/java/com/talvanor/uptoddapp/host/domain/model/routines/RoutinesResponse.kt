/*
 * Routines reply; unlike most replies here, data, message and status are all declared non-null.
 */
package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

data class RoutinesResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
