/*
 * Drives the congratulation popup from the view model's response stream. When run inside a
 * coroutine, invoke collects handled excellence responses and writes the popup triple into a
 * shared MutableState. That triple is a pair of Int and Color plus two strings, and null means no
 * popup is shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private class CongrationPopupEffect(
    private val viewModel: ExcellenceViewModel,
    private val showCongrationPopup: MutableState<Triple<Pair<Int, Color>, String, String>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest suspends for as long as the flow runs, so invoke returns only when the
        // flow completes or the calling coroutine is cancelled.
        viewModel.handledExcellenceResponses.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    // Both Error and Loading clear the popup, which lets a later Success show a
                    // new one.
                    showCongrationPopup.value = null
                }

                is ApiResponseWrapper.Loading -> {
                    showCongrationPopup.value = null
                }

                is ApiResponseWrapper.Success -> {
                    // Only show the popup if none is currently displayed
                    if (showCongrationPopup.value == null) {
                        // The Success data is taken as the popup triple. A Success that arrives
                        // while a popup is open is dropped, not queued.
                        @Suppress("UNCHECKED_CAST")
                        showCongrationPopup.value = it.data as Triple<Pair<Int, Color>, String, String>?
                    }
                }
            }
        }
    }
}
