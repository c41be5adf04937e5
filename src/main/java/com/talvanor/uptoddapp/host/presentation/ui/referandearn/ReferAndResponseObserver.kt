/*
 * Suspends while collecting the view model's referral-data flow, passing every emission to one
 * collector that writes the shared error, loading and data states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ReferAndResponseObserver(
    private val viewModel: ReferAndEarnViewModel,
    private val errorDelegate: MutableState<String>,
    private val loadingDelegate: MutableState<String>,
    private val dataDelegate: MutableState<ReferAndEarnResponse?>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler when a newer value arrives, and this call
        // returns only when the flow completes or the caller is cancelled.
        viewModel.referAndResponse.collectLatest(ReferAndResponseCollector(
            errorDelegate,loadingDelegate,dataDelegate
        )::invoke)
    }



}
