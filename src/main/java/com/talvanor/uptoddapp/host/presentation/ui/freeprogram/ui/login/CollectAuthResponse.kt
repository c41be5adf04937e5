/*
 * Suspends while collecting the login view model's OTP response flow, passing each emission to an
 * AuthResponseCollector that is given the navigation controller and the shared phone and error
 * states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectAuthResponse(
    loginViewModel: LoginViewModel,
    navController: NavController,
    isPhoneShowing: MutableState<String>,
    error: MutableState<String>
) {
    // collectLatest cancels an unfinished handler when a newer value arrives, and this call
    // returns only when the flow completes or the calling coroutine is cancelled.
    loginViewModel.authGetOptResponse.collectLatest(

        AuthResponseCollector(
            navController, isPhoneShowing, error
        )
    )
}
