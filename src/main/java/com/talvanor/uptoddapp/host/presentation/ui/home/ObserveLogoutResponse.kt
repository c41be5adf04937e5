/*
 * Sends each logout result to handleLogoutResponse. collectLatest cancels a handler that has not
 * finished when a newer result arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeLogoutResponse(
    viewModel: ParentalHomeScreenViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
) {
    viewModel.logoutResponse.collectLatest { apiResponse ->
        handleLogoutResponse(apiResponse, navController, showLoading)
    }
}
