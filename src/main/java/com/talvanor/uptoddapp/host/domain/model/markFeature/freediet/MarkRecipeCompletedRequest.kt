/*
 * Request body that Gson serializes, naming an item by numeric ID along with a feature string and
 * a rating string.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature.freediet

import com.google.gson.annotations.SerializedName

data class MarkRecipeCompletedRequest(
    @SerializedName("additionalRating")
    val additionalRating: String,
    @SerializedName("feature")
    val feature: String,
    @SerializedName("itemId")
    val itemId: Int,
)
