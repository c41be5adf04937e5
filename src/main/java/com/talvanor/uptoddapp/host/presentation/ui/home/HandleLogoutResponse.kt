/*
 * Reacts to a logout API result: loading puts the payload's text into the loading state, while
 * error and success both clear it and navigate to the login options screen. The two overloads
 * behave the same, except that the internal one writes the state directly and the public suspend
 * one goes through setShowLoading.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun handleLogoutResponse(
    navController: NavController?,
    showLoading: MutableState<String>,
    wrapper: ApiResponseWrapper<*>,
) {
    when {
        wrapper is ApiResponseWrapper.Error -> {
            // A failure also navigates, so the user leaves this screen whether or not the logout
            // succeeded.
            showLoading.value = ""

            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }

        // If the Loading payload is null, toString gives the text "null".
        wrapper is ApiResponseWrapper.Loading -> showLoading.value =
            wrapper.data.toString()

        wrapper is ApiResponseWrapper.Success -> {
            showLoading.value = ""

            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }
    }
}

suspend fun handleLogoutResponse(
    apiResponse: ApiResponseWrapper<*>,
    navController: NavController?,
    showLoading: MutableState<String>,
) {
    when (apiResponse) {
        is ApiResponseWrapper.Error -> {
            setShowLoading(showLoading, "")

            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }

        is ApiResponseWrapper.Loading -> {
            setShowLoading(showLoading, apiResponse.data.toString())
        }

        is ApiResponseWrapper.Success -> {
            setShowLoading(showLoading, "")

            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }
    }
}
