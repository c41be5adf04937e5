package com.talvanor.uptoddapp.host.domain.model.inshort

import com.google.gson.annotations.SerializedName

/**
 * One page of short articles; an empty or missing list ends the paging.
 */
data class InShortArticlesResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
