package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState

// The free music screen's state as its lambda pieces read and write it: each piece is handed the
// screen's own state and goes through these.

internal fun setShowBookASlotSheet(showBookASlot: MutableState<Boolean>, value: Boolean) {
    showBookASlot.value = value
}

internal fun readVideoUrl(videoUrl: MutableState<String>): String = videoUrl.value

internal fun readResearchUrl(researchUrl: MutableState<String>): String = researchUrl.value
