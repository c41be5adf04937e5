/*
 * Handles a tap on a music card. If the tapped track's id differs from the current selection, the
 * view model selects this row's index in the response's neural music list; otherwise the view
 * model toggles play or pause.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.freemusic.FreeMusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class MusicItemClick(
    private val musicViewModel: MusicViewModel,
    private val response: FreeMusicResponse,
    private val index: Int,
    private val Music: State<Music?>,
    private val IsPlaying: State<Boolean>
) : (Music) -> Unit {
    override fun invoke(music: Music) {
        val current = readMusic(Music)
        // A null selection counts as a different track, so the first tap on any row selects rather
        // than toggles.
        if (current == null || current.id != music.id) {
            // Selection uses the stored index, not the tapped music argument.
            musicViewModel.selectedMusic(
                response.data.neuralMusics,
                index
            )
        } else {
            setLogCat(
                "TAG_IMAGE",
                "ITEM ${readIsPlaying(IsPlaying)}"
            )
            // Passes the inverse of the playing state, so playing pauses and paused plays.
            musicViewModel.playOrPauseMusic(
                !readIsPlaying(IsPlaying)
            )
        }
    }
}
