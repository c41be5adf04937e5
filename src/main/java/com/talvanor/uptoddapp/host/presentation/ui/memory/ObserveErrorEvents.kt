/*
 * A suspending callback that collects the view model's event flow and writes each value into the
 * shared error state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

import kotlinx.coroutines.flow.collectLatest

internal class ObserveErrorEvents(
    private val viewModel: BrainBoosterViewModel,
    private val errorDelegate: MutableState<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // collectLatest keeps suspending while the flow is active; a null value is passed on as an
        // empty string.
        viewModel.event.collectLatest { value ->
            setError(errorDelegate, value ?: "")
        }
    }
}
