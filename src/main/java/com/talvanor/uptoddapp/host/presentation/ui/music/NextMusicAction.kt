/*
 * Forwards a no-argument callback to the view model's nextMusic to advance playback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

private class NextMusicAction(
    private val musicViewModel: MusicViewModel
) : () -> Unit {
    override fun invoke() {
        musicViewModel.nextMusic()
    }
}
