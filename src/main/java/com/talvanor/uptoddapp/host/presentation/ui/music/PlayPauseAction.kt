/*
 * Adapts the view model's play or pause call to a Boolean callback; the argument p1 is not used,
 * and the request is always the opposite of isPlaying's current value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

private class PlayPauseAction(
    private val musicViewModel: MusicViewModel,
    private val isPlaying: State<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        musicViewModel.playOrPauseMusic(!isPlaying.value)
    }
}
