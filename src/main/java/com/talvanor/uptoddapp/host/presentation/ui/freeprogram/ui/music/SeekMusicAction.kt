/*
 * The seek callback for music cards. It forwards only the progress value to the view model's
 * setSeekBar, whatever track the card passes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

internal class SeekMusicAction(
    private val musicViewModel: MusicViewModel
) : (Music, Long) -> Unit {
    override fun invoke(
        music: Music,
        progress: Long
    ) {
        musicViewModel.setSeekBar(
            progress
        )
    }
}
