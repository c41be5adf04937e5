/*
 * Gson fills the four suggestion lists from the JSON keys ACTIVITY_PODCAST, BOOSTER, KIT_TUTORIAL
 * and MUSIC.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class SuggestionsLanguageFeedback(
    @SerializedName("ACTIVITY_PODCAST")
    val aCTIVITYPODCAST: List<ACTIVITYPODCAST>,
    @SerializedName("BOOSTER")
    val bOOSTER: List<ACTIVITYPODCAST>,
    @SerializedName("KIT_TUTORIAL")
    val kITTUTORIAL: List<KITTUTORIAL>,
    @SerializedName("MUSIC")
    val mUSIC: List<MUSIC>
)
