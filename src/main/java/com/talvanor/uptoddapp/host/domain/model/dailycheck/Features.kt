/*
 * Maps the upper-snake JSON keys ACTIVITY_PODCAST, DAILY_TIP and SESSION to the three feature
 * classes.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("ACTIVITY_PODCAST")
    val aCTIVITYPODCAST: ACTIVITYPODCAST,
    @SerializedName("DAILY_TIP")
    val dAILYTIP: DAILYTIP,
    @SerializedName("SESSION")
    val sESSION: SESSION
)
