package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Logout ends on the login options screen whether the call fails or succeeds. Only Loading keeps
 * the user on this screen.
 */
suspend fun handleLogoutResponse(
    apiResponse: ApiResponseWrapper<*>,
    navController: NavController?,
    showLoading: MutableState<String>,
) {
    when (apiResponse) {
        is ApiResponseWrapper.Error -> {
            setShowLoading(showLoading, "")

            // The navigateWithPopUpToEnd helper is used for both outcomes so they reach the same
            // screen.
            navController?.navigateWithPopUpToEnd(NavigationList.loginOptionScreen)
        }

        is ApiResponseWrapper.Loading -> {
            // The loading text is the Loading payload's toString(), so a null payload shows as
            // "null".
            setShowLoading(showLoading, apiResponse.data.toString())
        }

        is ApiResponseWrapper.Success -> {
            setShowLoading(showLoading, "")

            navController?.navigateWithPopUpToEnd(NavigationList.loginOptionScreen)
        }
    }
}
