/*
 * Suspends while collecting the view model's response flow and hands each wrapper, along with the
 * caller's state holders, to handleMarkFeatureResult. It needs a coroutine and returns only when
 * the flow completes or the coroutine is cancelled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

import kotlinx.coroutines.flow.collectLatest

/** Collects markDoneViewModel.markFeaturesResponse and delegates to handleMarkFeatureResult. */
internal suspend fun observeMarkFeatureResponse(
    markDoneViewModel: MarkFeatureViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    markFeatureDialog: MutableState<MarkFeatureData?>,
    isLateDialog: MutableState<Boolean>,
) {
    // collectLatest cancels an unfinished block when a newer value arrives, but the handler never
    // suspends.
    markDoneViewModel.markFeaturesResponse.collectLatest { wrapper ->
        handleMarkFeatureResult(wrapper, navController, showLoading, error, markFeatureDialog, isLateDialog)
    }
}
