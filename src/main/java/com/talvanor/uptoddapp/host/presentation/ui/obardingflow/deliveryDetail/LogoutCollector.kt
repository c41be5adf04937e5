/*
 * Watches the account view model's logout results and mirrors them into a shared loading-state
 * string, where an empty string means no loader. When logout finishes it goes to the login options
 * screen. collect() suspends for as long as the flow emits, so it must be launched from a
 * coroutine scope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

class LogoutCollector(
    private val accountViewModel: AccountViewModel,
    private val navController: NavController?,
    private val showLoadingDelegate: MutableState<String>,
) {

    suspend fun collect() {
        accountViewModel.logoutResponse.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    // An Error still ends the session on this side: the loader is cleared and the
                    // app leaves for login, exactly as on Success.
                    showLoadingDelegate.value = ""
                    navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
                }

                is ApiResponseWrapper.Loading -> showLoadingDelegate.value = it.data.toString()
                is ApiResponseWrapper.Success -> {
                    showLoadingDelegate.value = ""
                    navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
                }
            }
        }
    }
}
