/*
 * Reply Gson parses into a success flag and a list of post ids held as strings.
 */
package com.talvanor.uptoddapp.host.domain.model.community

import com.google.gson.annotations.SerializedName

data class PostResponse(
    @SerializedName("postIds")
    val postIds: List<String>,
    @SerializedName("success")
    val success: Boolean
)
