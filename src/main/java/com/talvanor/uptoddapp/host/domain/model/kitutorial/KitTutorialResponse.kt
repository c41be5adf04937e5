/*
 * Top-level Gson model of the kit tutorial reply, wrapping the kitutorial Data with message and
 * status.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial

import com.google.gson.annotations.SerializedName

data class KitTutorialResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
