/*
 * Gson-mapped top-level response: status and message alongside the Data payload, all nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries

import com.google.gson.annotations.SerializedName

data class StoriesResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
