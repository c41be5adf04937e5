/*
 * Collects the view model's upgrade requests while the calling coroutine lives, and hands each one
 * to a handler bound to navigation, loading and error state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.UpgradeToPostalViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectUpgradeRequests(
    postnatalViewModel: UpgradeToPostalViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>,
) {
    // collectLatest cancels a handler still running for an older request once a newer request
    // arrives.
    postnatalViewModel.upgradeRequest.collectLatest(
        upgradeRequestHandler(navController, showLoading, error)
    )
}
