/*
 * Groups four non-null recommendation lists, each bound by @SerializedName to an upper-case JSON
 * key, such as "KIT_TUTORIAL" to kITTUTORIAL.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class OverallRecommendations(
    @SerializedName("ACTIVITY_PODCAST")
    val aCTIVITYPODCAST: List<ACTIVITYPODCAST>,
    @SerializedName("BOOSTER")
    val bOOSTER: List<BOOSTER>,
    @SerializedName("KIT_TUTORIAL")
    val kITTUTORIAL: List<KITTUTORIAL>,
    @SerializedName("MUSIC")
    val mUSIC: List<MUSIC>
)
