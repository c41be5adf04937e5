/*
 * Feeds every daily-check API emission from the view model to handleApiResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeApiResponse(
    viewModel: ParentalHomeScreenViewModel,
    onNotificationCount: (Long) -> Unit,
    showJWTlogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isAnimationDone: State<Boolean?>,
    isExpired: MutableState<Boolean?>
) {
    // collectLatest cancels an unfinished handler when a newer response arrives, so only the
    // latest one is handled to the end. This call suspends until its coroutine is cancelled or the
    // flow completes.
    viewModel.apiResponse.collectLatest { apiResponse ->
        handleApiResponse(
            apiResponse,
            viewModel,
            onNotificationCount,
            showJWTlogoutScreen,
            error,
            isAnimationDone,
            isExpired,
        )
    }
}
