/*
 * Runs for as long as the calling coroutine runs. It passes each logout result emitted by the view
 * model to the shared handler, together with the screen's loading and error state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAccountLogout(
    accountViewModel: AccountViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
    errorText: MutableState<String>
) {
    // collectLatest cancels work for an older value when a newer one arrives. The handler does not
    // suspend, though, so each value is handled in full.
    accountViewModel.logoutResponse.collectLatest {
        handleAccountLogoutResult(
            wrapper = it,
            navController = navController,
            showLoading = showLoading,
            errorText = errorText
        )
    }
}
