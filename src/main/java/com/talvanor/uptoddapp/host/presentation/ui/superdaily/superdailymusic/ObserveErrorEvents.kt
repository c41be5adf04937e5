/*
 * Suspends while collecting the view model's error events, writing each into the given state; a
 * null event clears it to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeErrorEvents(viewModel: BrainBoosterViewModel, errorState: MutableState<String>) {
    // Runs until the calling coroutine is cancelled or the flow completes.
    viewModel.event.collectLatest { error ->
        errorState.value = error ?: ""
    }
}
