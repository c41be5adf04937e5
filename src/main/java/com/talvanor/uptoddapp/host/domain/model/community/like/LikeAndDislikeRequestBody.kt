/*
 * Gson-serialized body for reacting to an item, naming the feature, item id and reaction type.
 */
package com.talvanor.uptoddapp.host.domain.model.community.like

import com.google.gson.annotations.SerializedName

/**
 * Only feature, itemId and reactionType must be passed; userID (sent under the key targetUserId),
 * action and content default to null.
 */
data class LikeAndDislikeRequestBody(
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("reactionType")
    val reactionType: String?,
    @SerializedName("targetUserId")
    val userID: String?=null,
    @SerializedName("action")
    val action: String?=null,
    @SerializedName("content")
    val content: String?=null,
)
