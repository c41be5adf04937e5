/*
 * Collects the MusicViewModel event flow and hands each value to setError with the shared error
 * state. collect suspends until the flow completes or its coroutine is cancelled, so it must run
 * in its own coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import kotlinx.coroutines.flow.collectLatest

private class MusicErrorCollector(
    private val musicViewModel: MusicViewModel,
    private val error: MutableState<String?>
) {
    suspend fun collect() {
        musicViewModel.event.collectLatest { setError(error, it) }
    }
}
