/*
 * Forwards every message from the view model's error events to handleError, which may write it
 * into the shared error state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeErrorEvents(
    viewModel: ShortViewModel,
    error: MutableState<String>
) {
    viewModel.errorEvent.collectLatest { message ->
        handleError(message, error)
    }
}
