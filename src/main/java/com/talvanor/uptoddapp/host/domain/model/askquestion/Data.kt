/*
 * Carries the data object's success flag and its nested Response.
 */
package com.talvanor.uptoddapp.host.domain.model.askquestion

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("response")
    val response: Response,
    @SerializedName("success")
    val success: Boolean
)
