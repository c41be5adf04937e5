/*
 * Request body that marks one feature item, with an optional rating and difficulty.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature

import com.google.gson.annotations.SerializedName

data class MarkFeatureRequest(
    @SerializedName("feature")
    val feature:String,
    @SerializedName(value = "additionalRating", alternate = ["activityDifficulty"])
    val activityDifficulty:String?,
    @SerializedName("itemId")
    val itemId:Int,
    @SerializedName("rating")
    val rating : Int?
)
