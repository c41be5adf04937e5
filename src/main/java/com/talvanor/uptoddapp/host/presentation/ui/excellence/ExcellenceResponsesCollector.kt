/*
 * Passes every wrapper from the view model's excellenceResponses flow to one
 * ExcellenceFeedCollector, which updates the error state and the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import kotlinx.coroutines.flow.collectLatest

private class ExcellenceResponsesCollector(
    private val viewModel: ExcellenceViewModel,
    private val error: MutableState<String>,
) {

    suspend fun collect() {
        val dataCollector = ExcellenceFeedCollector(
            viewModel = viewModel,
            error = error,
        )
        // collectLatest cancels a still-running handler when a newer wrapper arrives. This call
        // returns only when the flow completes or its coroutine is cancelled.
        viewModel.excellenceResponses.collectLatest { wrapper ->
            dataCollector.collect(wrapper)
        }
    }

}
