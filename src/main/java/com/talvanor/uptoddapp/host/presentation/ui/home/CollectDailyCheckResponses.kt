/*
 * Suspends while collecting the home view model's daily check response stream and passes each
 * emitted wrapper, with the screen's state holders, to handleDailyCheckResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDailyCheckResponses(
    homePageViewModel: PremiumHomeScreenViewModel,
    onNotificationCount: (Long) -> Unit,
    showJWTlogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isAnimationDone: State<Boolean?>,
) {
    // collectLatest cancels an unfinished block on a newer emission, but the handler does not
    // suspend, so each call finishes first.
    homePageViewModel.apiResponse
        .collectLatest { wrapper ->
            handleDailyCheckResponse(
                homePageViewModel,
                onNotificationCount,
                showJWTlogoutScreen,
                error,
                isAnimationDone,
                wrapper
            )
        }
}
