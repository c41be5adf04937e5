/*
 * Gson request body naming a day-wise plan by its id, with a rating that may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans.mark

import com.google.gson.annotations.SerializedName

data class MarkSuperRequest(
    @SerializedName("dayWisePlanId")
    val dayWisePlanId: Int,
    @SerializedName("rating")
    val rating: Int?
)
