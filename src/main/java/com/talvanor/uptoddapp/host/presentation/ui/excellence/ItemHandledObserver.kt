/*
 * Moves a pending pair held in a companion-level field of ExcellenceViewModel into an instance
 * call. run passes the current feed value and both halves of the pair to viewModel.itemHandled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel

private class ItemHandledObserver(
    private val viewModel: ExcellenceViewModel,
    private val excellence: State<ExcellenceFeedResponse?>,
) {

    fun run() {
        // Apply a pending handled item once the feed is available, then clear it.
        if (ExcellenceViewModel.itemHandled != null) {
            val data = excellence.value
            // With no feed value yet, the pair stays pending so a later run can apply it.
            if (data != null) {
                viewModel.itemHandled(
                    data,
                    ExcellenceViewModel.itemHandled!!.first,
                    ExcellenceViewModel.itemHandled!!.second
                )
                // Clearing happens after the call, so a call that throws leaves the pair pending.
                ExcellenceViewModel.itemHandled = null
            }
        }
    }

}
