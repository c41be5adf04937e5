/*
 * Passes every wrapper from the view model's handledExcellenceResponses flow to one
 * CongrationPopupCollector, which sets or clears the popup state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import kotlinx.coroutines.flow.collectLatest

private class HandledExcellenceCollector(
    private val viewModel: ExcellenceViewModel,
    private val showCongrationPopup: MutableState<Triple<Pair<Int, Color>, String, String>?>,
) {

    suspend fun collect() {
        // One collector per call is reused for all wrappers, so every update targets the same
        // popup state.
        val congrationPopupCollector = CongrationPopupCollector(
            showCongrationPopup = showCongrationPopup,
        )
        // collectLatest cancels an unfinished handler when a newer wrapper arrives.
        viewModel.handledExcellenceResponses.collectLatest { wrapper ->
            congrationPopupCollector.collect(wrapper)
        }
    }

}
