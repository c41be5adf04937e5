/*
 * Suspends while collecting the view model's submission-result flow, passing every emission to one
 * collector that reports errors, loading text and success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SubmitResponseObserver(
    private val viewModel: ReferAndEarnViewModel,private val context:Context,
    private val errorDelegate: MutableState<String>,
    private val loadingDelegate: MutableState<String>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the collector's work on an older result once a newer one arrives.
        viewModel.submitAndResponse.collectLatest(
            SubmitResponseCollector(context,viewModel,errorDelegate,loadingDelegate)::invoke)
    }

}
