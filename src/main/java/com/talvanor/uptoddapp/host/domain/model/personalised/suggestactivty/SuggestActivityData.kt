/*
 * Holds the payload of a suggested-activity reply: an isAllowed flag, 0 by Kotlin default, and the
 * list of activities.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty

import com.google.gson.annotations.SerializedName

data class SuggestActivityData(
    @SerializedName("isAllowed")
    val isAllowed:Int=0,
    @SerializedName("activities")
    val activities: List<SuggestedActivityBodyResponse>
)
