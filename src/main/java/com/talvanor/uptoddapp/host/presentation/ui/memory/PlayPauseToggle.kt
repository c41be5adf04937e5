package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal class PlayPauseToggle(
    private val viewModel: BrainBoosterViewModel,
    private val playingState: State<Boolean>
) : (Boolean) -> Unit {
    // The passed value is ignored; the current playback state decides the toggle.
    override fun invoke(isOn: Boolean) {
        // This requests the opposite of the current state: play when paused, pause when playing.
        viewModel.playOrPausePoem(!isPlaying(playingState))
    }
}
