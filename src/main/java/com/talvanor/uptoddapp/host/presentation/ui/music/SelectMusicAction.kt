/*
 * Tells MusicViewModel to select the wrapped track's music with its list position; both are fixed
 * at construction, so each list item needs its own instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.NeuralMusic
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

private class SelectMusicAction(
    private val musicViewModel: MusicViewModel,
    private val musicItem: NeuralMusic,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        musicViewModel.selectedMusic(musicItem.music, index)
    }
}
