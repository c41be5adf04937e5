/*
 * Gson fills the two lists from the JSON keys KIT_TUTORIAL and MUSIC.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import com.google.gson.annotations.SerializedName

data class SuggestionsEmotionalFeedback(
    @SerializedName("KIT_TUTORIAL")
    val kITTUTORIAL: List<KITTUTORIAL>,
    @SerializedName("MUSIC")
    val mUSIC: List<MUSIC>
)
