/*
 * Top-level Gson model of the response: data nests KitDetailData, which nests KitActivity, and any
 * level may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail

import com.google.gson.annotations.SerializedName

data class KitTutorialDetailActivityResponse(
    @SerializedName("data") val data: KitDetailData?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?
)
