package com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem

import com.google.gson.annotations.SerializedName

/**
 * Each list holds the kit's toys for one category key; the JSON key, not the property name, must
 * match the server.
 */
data class KitToys(
    @SerializedName("EDUCATIONAL_FLASHCARD")
    val eDUCATIONALFLASHCARD: List<TOY>,
    @SerializedName("SENSORY_FLASHCARD")
    val sENSORYFLASHCARD: List<TOY>,
    @SerializedName("STORY_BUILDER")
    val sTORYBUILDER: List<TOY>,
    @SerializedName("TOY")
    val tOY: List<TOY>,
    @SerializedName("WALLSTICKER")
    val wALLSTICKER: List<TOY>
) {
    // The kit view model reads the lists under these names; the JVM names keep clear of the
    // generated getters of the serialized ones.
    @get:JvmName("storyBuilderList") val STORYBUILDER: List<TOY> get() = sTORYBUILDER
    @get:JvmName("wallStickerList") val WALLSTICKER: List<TOY> get() = wALLSTICKER
    @get:JvmName("sensoryFlashcardList") val SENSORYFLASHCARD: List<TOY> get() = sENSORYFLASHCARD
    @get:JvmName("educationalFlashcardList") val EDUCATIONALFLASHCARD: List<TOY> get() = eDUCATIONALFLASHCARD
}
