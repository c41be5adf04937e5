/*
 * Feeds each response from the mark-feature view model's flow into one SessionRateUsResultHandler
 * that shares this screen's state holders. invoke suspends for as long as the flow keeps emitting,
 * so it must be called from a coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SessionRateUsCollector(
    private val markDoneViewModel: MarkFeatureViewModel,
    private val navController: NavController?,
    private val showLoadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val markFeatureDialogState: MutableState<MarkFeatureData?>,
    private val isLateDialogState: MutableState<Boolean>,
    private val startSelectedState: MutableIntState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // One handler is built for each call to invoke and reused for every emission, so all
        // responses write into the same state objects.
        val resultHandler = SessionRateUsResultHandler(
            navController = navController,
            showLoadingState = showLoadingState,
            errorState = errorState,
            markFeatureDialogState = markFeatureDialogState,
            isLateDialogState = isLateDialogState,
            startSelectedState = startSelectedState
        )
        // collectLatest cancels a handler call still suspended when a newer response arrives, so
        // only the most recent response's updates are sure to finish.
        markDoneViewModel.markFeaturesResponse.collectLatest { markDoneResponse ->
            resultHandler(markDoneResponse)
        }
    }
}
