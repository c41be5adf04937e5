/*
 * Wraps each state holder's value in a plain function call: the writer assigns into the
 * MutableState, which triggers recomposition, and the readers return the current value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.music.Music

// The free music screen's state as its lambda pieces read and write it: each piece is handed the
// screen's own state and goes through these.

internal fun setShowBookASlotSheet(showBookASlot: MutableState<Boolean>, value: Boolean) {
    showBookASlot.value = value
}

internal fun readVideoUrl(videoUrl: MutableState<String>): String = videoUrl.value

internal fun readResearchUrl(researchUrl: MutableState<String>): String = researchUrl.value

internal fun readMusic(music: State<Music?>): Music? = music.value

internal fun readIsPlaying(isPlaying: State<Boolean>): Boolean = isPlaying.value

/**
 * The pair holds a Float and a String, and is returned unchanged.
 */
internal fun readProgress(progress: State<Pair<Float, String>>): Pair<Float, String> = progress.value
