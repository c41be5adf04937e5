/*
 * A suspending callback that prepares poem playback in three ordered view model calls: register
 * the listener, start the service, then check play state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import android.app.Activity
import android.content.Context

import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal class StartPoemPlayback(
    private val viewModel: BrainBoosterViewModel,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setPoemListener()
        // As in PlayPoemAction, the context must be an Activity for this cast.
        viewModel.startPoemService(context as Activity)
        viewModel.checkAyPoemIsPlaying()
    }
}
