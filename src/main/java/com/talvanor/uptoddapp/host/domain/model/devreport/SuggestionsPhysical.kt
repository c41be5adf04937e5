/*
 * Gson fills the three lists from the JSON keys ACTIVITY_PODCAST, KIT_TUTORIAL and MUSIC, with no
 * BOOSTER list.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class SuggestionsPhysical(
    @SerializedName("ACTIVITY_PODCAST")
    val aCTIVITYPODCAST: List<ACTIVITYPODCAST>,
    @SerializedName("KIT_TUTORIAL")
    val kITTUTORIAL: List<KITTUTORIAL>,
    @SerializedName("MUSIC")
    val mUSIC: List<MUSIC>
)
