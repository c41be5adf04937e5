/*
 * Watches the view model's logout stream and keeps isLoading in step with it. Loading puts its
 * payload there as text, and Error or Success clears it. Both outcomes send the user to the
 * login-option screen, so a failed logout still leaves the current screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectLogoutResponses(
    viewModel: SuperDailyViewModel,
    navController: NavController?,
    isLoading: MutableState<String>
) {

    viewModel.logoutResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Loading -> {
                // A null payload shows up as the text "null", not as an empty string.
                isLoading.value = "${it.data}"
            }

            is ApiResponseWrapper.Error -> {
                isLoading.value = ""
                // With no controller, only the loading text is cleared and no navigation happens.
                if (navController != null) {
                    navController.navigateWithPopUpToEnd(
                        NavigationList.LoginOptionScreen
                    )
                }
            }

            is ApiResponseWrapper.Success -> {
                isLoading.value = ""
                if (navController != null) {
                    navController.navigateWithPopUpToEnd(
                        NavigationList.LoginOptionScreen
                    )
                }
            }
        }
    }

}
