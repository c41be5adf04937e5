/*
 * A track-tap handler that compares the tapped track with the current track from Compose state,
 * then either toggles playback or starts the new track.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

private class MusicSelectHandler(
    private val musicViewModel: MusicViewModel,
    private val music: State<Music?>,
    private val isPlaying: State<Boolean>,
) : (Music) -> Unit {
    override fun invoke(it: Music) {
        // Matching is by id, so a second tap on the current track sends the inverse of isPlaying:
        // true sends false and pauses.
        if (music.value?.id == it.id) {
            musicViewModel.musicCallBack()
            setLogCat(
                "TAG_IMAGE", "ITEM ${isPlaying.value}"
            )
            musicViewModel.playOrPauseMusic(!isPlaying.value)
        } else {
            // A different track replaces the play list with a one-item list that starts at index
            // 0.
            musicViewModel.selectedMusic(listOf(it), 0)
        }
    }
}
