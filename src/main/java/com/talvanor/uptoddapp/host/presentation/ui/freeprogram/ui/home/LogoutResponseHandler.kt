/*
 * Maps one logout result onto the loading text and navigation: Loading shows the payload as text,
 * while Error and Success both clear it and go to the login-options screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Handles a single emission from [FreeHomeScreenDailyCheck.logoutResponse] and either shows
 * a loading state or navigates to the login-options screen.
 */
fun handleLogoutResponse(
    wrapper: ApiResponseWrapper<*>,
    navController: NavController?,
    isLoading: MutableState<String>
) {
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            // A failed logout still clears the loading text and leaves for the login options.
            isLoading.value = ""
            // With a null controller no navigation happens, but the loading text is still cleared.
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }

        is ApiResponseWrapper.Loading -> {
            // The payload's string form becomes the loading text; a null payload yields "null",
            // and an empty string means nothing is loading.
            isLoading.value = wrapper.data.toString()
        }

        is ApiResponseWrapper.Success -> {
            isLoading.value = ""
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }
    }
}
