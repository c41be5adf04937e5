/*
 * Post details Gson serializes: the poster's id, the text, and a target type with its list of
 * target ids.
 */
package com.talvanor.uptoddapp.host.domain.model.community

import com.google.gson.annotations.SerializedName

data class Query(
    @SerializedName("postedUserId")
    val postedUserId: String,
    @SerializedName("targetId")
    val targetId: List<String>,
    @SerializedName("targetType")
    val targetType: String,
    @SerializedName("text")
    val text: String
)
