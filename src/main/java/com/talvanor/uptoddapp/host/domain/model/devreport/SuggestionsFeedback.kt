/*
 * Gson fills the three suggestion lists from the JSON keys BOOSTER, KIT_TUTORIAL and MUSIC, using
 * the SerializedName mappings.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class SuggestionsFeedback(
    @SerializedName("BOOSTER")
    val bOOSTER: List<BOOSTER>,
    @SerializedName("KIT_TUTORIAL")
    val kITTUTORIAL: List<KITTUTORIAL>,
    @SerializedName("MUSIC")
    val mUSIC: List<MUSIC>
)
