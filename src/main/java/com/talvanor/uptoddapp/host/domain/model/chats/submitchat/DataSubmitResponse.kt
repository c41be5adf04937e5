/*
 * Reply to a submitted chat: the JSON key response fills the mutable string property data.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.submitchat

import com.google.gson.annotations.SerializedName

data class DataSubmitResponse(
    @SerializedName("response")
    var data: String,
    @SerializedName("success")
    val success: Boolean
)
