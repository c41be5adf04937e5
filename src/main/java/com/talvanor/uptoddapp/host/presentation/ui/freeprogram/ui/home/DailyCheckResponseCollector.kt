/*
 * Forwards each daily-check result emitted by the home view model to handleDailyCheckResponse,
 * passing along the Compose state holders and notification callback that the handler writes to.
 * The function suspends until the flow completes or the calling coroutine is cancelled, so it has
 * to run in its own coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects all responses emitted on [FreeHomeScreenDailyCheck.apiResponse] and routes each
 * emission to [handleDailyCheckResponse].
 */
suspend fun collectDailyCheckResponses(
    homePageViewModel: FreeHomeScreenDailyCheck,
    toolTipViewModel: ToolTipViewModel,
    onNotificationChange: (Long) -> Unit,
    showJWTlogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isRegistered: MutableState<Boolean?>,
    upcomingWebinar: MutableState<UpcomingWebinar?>
) {
    // collectLatest cancels an unfinished block when a newer value arrives, but the handler has no
    // suspension points, so each emission is handled to completion.
    homePageViewModel.apiResponse.collectLatest { response ->
        handleDailyCheckResponse(
            wrapper = response,
            homePageViewModel = homePageViewModel,
            toolTipViewModel = toolTipViewModel,
            onNotificationChange = onNotificationChange,
            showJWTlogoutScreen = showJWTlogoutScreen,
            error = error,
            isRegistered = isRegistered,
            upcomingWebinar = upcomingWebinar
        )
    }
}
