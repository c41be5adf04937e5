/*
 * Response holding message, status and the Data list, which Gson binds from the data key.
 */
package com.talvanor.uptoddapp.host.domain.model.dailytip

import com.google.gson.annotations.SerializedName

data class ShortVideoResponse(
    @SerializedName("message")
    val message:String,
    @SerializedName("data")
    val recipeDetail: List<Data>,
    @SerializedName("status")
    val status : String
)
