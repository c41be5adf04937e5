/*
 * Forwards each logout result emitted by the home view model to handleLogoutResponse, along with
 * the navigation controller and loading-text state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects all responses emitted on [FreeHomeScreenDailyCheck.logoutResponse] and routes
 * each emission to [handleLogoutResponse].
 */
suspend fun collectLogoutResponses(
    homePageViewModel: FreeHomeScreenDailyCheck,
    navController: NavController?,
    isLoading: MutableState<String>
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    homePageViewModel.logoutResponse.collectLatest { response ->
        handleLogoutResponse(response, navController, isLoading)
    }
}
