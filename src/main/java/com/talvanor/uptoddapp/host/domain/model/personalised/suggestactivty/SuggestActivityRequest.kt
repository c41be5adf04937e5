/*
 * Gson writes this request for a number of activities tied to one toy. difficultyLevel is the only
 * var, so it can change after construction.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty

import com.google.gson.annotations.SerializedName

data class SuggestActivityRequest(
    @SerializedName("difficultyLevel")
    var difficultyLevel: String,
   @SerializedName("medicalCondition")
    val medicalCondition: String,
   @SerializedName("numberOfActivities")
    val numberOfActivities: Int,
    @SerializedName("toyId")
    val toyId: String
)
