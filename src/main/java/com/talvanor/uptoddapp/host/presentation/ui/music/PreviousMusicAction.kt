/*
 * Forwards a no-argument callback to the view model's previousMusic to step playback back.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

private class PreviousMusicAction(
    private val musicViewModel: MusicViewModel
) : () -> Unit {

    override fun invoke() {
        musicViewModel.previousMusic()
    }

}
