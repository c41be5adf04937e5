/*
 * Suspends for as long as the logout response flow keeps emitting, and passes each value to the
 * logout response handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectLogoutResponse(
    doLogoutViewModel: DoLogoutViewModel,
    navController: NavController?,
    loading: MutableState<String>
){
    // With collectLatest, a newer emission cancels any handler call that is still running.
    doLogoutViewModel.logoutResponse.collectLatest(
        logoutResponseHandler(navController,loading)
    )
}
