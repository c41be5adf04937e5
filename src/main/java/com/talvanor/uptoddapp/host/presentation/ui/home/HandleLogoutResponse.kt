package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * showLoading holds the loading text; an empty string means not loading.
 */
internal fun handleLogoutResponse(
    navController: NavController?,
    showLoading: MutableState<String>,
    wrapper: ApiResponseWrapper<Any>,
) {
    // Error and Success both clear loading and go to the login options screen, so a failed logout
    // still leaves the user logged out of the UI.
    when {
        wrapper is ApiResponseWrapper.Error -> {
            showLoading.value = ""

            navController?.navigateWithPopUpToEnd(NavigationList.loginOptionScreen)
        }

        wrapper is ApiResponseWrapper.Loading -> showLoading.value =
            wrapper.data.toString()

        wrapper is ApiResponseWrapper.Success -> {
            showLoading.value = ""

            navController?.navigateWithPopUpToEnd(NavigationList.loginOptionScreen)
        }
    }
}
