/*
 * Links the logout view model to the UI. It listens to logoutResponse and passes each result to a
 * LogoutResponseHandler, which updates the loading text and navigates.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import kotlinx.coroutines.flow.collectLatest

internal class LogoutResponseCollector(

    private val doLogoutViewModel: DoLogoutViewModel,

    private val navController: NavController?,

    private val showLoadingInfo:MutableState<String>

) {

    /**
     * Suspends for as long as the flow is collected, so it must run inside a coroutine. One
     * handler is reused for every emission.
     */
    suspend fun collect(){

        val handler = LogoutResponseHandler(navController,showLoadingInfo)

        // collectLatest cancels the block for an older result when a newer one arrives.
        doLogoutViewModel.logoutResponse.collectLatest {result->

            handler.handle(result)

        }

    }

}
