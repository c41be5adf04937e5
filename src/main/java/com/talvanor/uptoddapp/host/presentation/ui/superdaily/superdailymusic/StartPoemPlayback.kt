/*
 * Prepares poem playback in a fixed order: attach the listener, start the service from the
 * Activity, then check whether a poem is playing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import android.app.Activity
import android.content.Context
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal fun startPoemPlayback(viewModel: BrainBoosterViewModel, context: Context) {
    viewModel.setPoemListener()
    viewModel.startPoemService(context as Activity)
    viewModel.checkAyPoemIsPlaying()
}
