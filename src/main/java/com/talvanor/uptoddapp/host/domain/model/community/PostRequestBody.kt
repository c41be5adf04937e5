/*
 * Request body Gson serializes, pairing an API key and user id with a nested Query.
 */
package com.talvanor.uptoddapp.host.domain.model.community

import com.google.gson.annotations.SerializedName

data class PostRequestBody(
    @SerializedName("apiKey")
    val apiKey: String,
    @SerializedName("query")
    val query: Query,
    @SerializedName("userId")
    val userId: String
)
