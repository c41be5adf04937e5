/*
 * Suspends while collecting the ViewModel's refer-and-earn flow and hands every emission to a
 * ReferResponseHandler, which writes into the pass-detail list and the error and loading states
 * supplied here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.referandearn.PassDetail
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel

import kotlinx.coroutines.flow.collectLatest

/** Collects refer & earn API responses from ViewModel */
internal class ReferResponseCollector(
    private val viewModel: ReferAndEarnViewModel,
    private val passedDetail: MutableList<PassDetail>,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<String>
) {
    /**
     * Suspends for as long as the flow is collected; cancelling the calling coroutine stops it.
     */
    suspend operator fun invoke() {
        // One handler per invocation, reused for every emission.
        val handler = ReferResponseHandler(passedDetail, errorState, loadingState)
        // collectLatest cancels an unfinished handler call when a newer value arrives.
        viewModel.referAndResponse.collectLatest(handler::invoke)
    }
}
