/*
 * Top-level response envelope carrying kit data along with a message and a status string.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a body that lacks any of these keys still parses.
 */
data class KitTutorialsResponse(
        @SerializedName("data")
    val data: KitsData?=null,
        @SerializedName("message")
    val message: String?=null,
        @SerializedName("status")
    val status: String?=null
)
