/*
 * A no-argument callback that hands the booster response and the current context to the view model
 * to set up poem playback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import android.app.Activity
import android.content.Context

import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal class PlayPoemAction(
    private val viewModel: BrainBoosterViewModel,
    private val data: MemoryBoosterDetailResponse,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity; the unchecked cast throws ClassCastException for any
        // other Context.
        viewModel.setUpPoemPlay(data, context as Activity)
    }
}
