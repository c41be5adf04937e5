/*
 * Groups suggested content by type, each list read by Gson from the uppercase JSON key named in
 * its annotation.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class Suggestions(
    @SerializedName("ACTIVITY_PODCAST")
    val aCTIVITYPODCAST: List<ACTIVITYPODCAST>,
    @SerializedName("BOOSTER")
    val bOOSTER: List<BOOSTER>,
    @SerializedName("KIT_TUTORIAL")
    val kITTUTORIAL: List<KITTUTORIAL>,
    @SerializedName("MUSIC")
    val mUSIC: List<MUSIC>
)
