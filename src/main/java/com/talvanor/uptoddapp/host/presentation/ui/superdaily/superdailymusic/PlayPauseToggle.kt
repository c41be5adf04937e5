/*
 * Flips poem playback by passing the inverse of isPlaying to playOrPausePoem, so true becomes a
 * pause request. The Boolean argument is ignored.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

class PlayPauseToggle(
    private val viewModel: BrainBoosterViewModel,
    private val isPlaying: State<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        viewModel.playOrPausePoem(isPlaying.value.not())
    }

}
