/*
 * Suspends while collecting the view model's logout response stream and hands each wrapper to
 * handleLogoutResponse, which updates the loading text and may navigate.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectLogoutResponses(
    homePageViewModel: PremiumHomeScreenViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
) {
    // This argument order selects the non-suspending overload.
    homePageViewModel.logoutResponse
        .collectLatest { wrapper ->
            handleLogoutResponse(navController, showLoading, wrapper)
        }
}
