/*
 * Reply of the short-article categories call, with the server's message and status beside it.
 */
package com.talvanor.uptoddapp.host.domain.model.inshort.category

import com.google.gson.annotations.SerializedName

data class CategoryItemResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
