/*
 * A callable bound to one view model that calls playOrPausePoem with false on each invocation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal class PlayPausePoemListener(private val viewModel: BrainBoosterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.playOrPausePoem(false)
    }
}
