package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

// Function to collect and handle logout response
suspend fun collectLogoutResponse(
    doLogoutViewModel: DoLogoutViewModel,
    navController: NavController?,
    loadingMessage: MutableState<String>
) {
    // Logout always ends on the login option screen; only the loading text differs between
    // outcomes.
    doLogoutViewModel.logoutResponse.collectLatest { response ->  // Collecting logout response from the ViewModel
        when (response) {
            is ApiResponseWrapper.Error -> {  // If logout API fails
                // The user is sent to login even if the logout call fails, so a server error never
                // keeps them signed in on this screen.
                setLoading(loadingMessage, "")  // Clear loading state
                // Navigate to login screen on error as well
                navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
            }

            is ApiResponseWrapper.Loading -> {  // If logout is in progress
                setLoading(loadingMessage, response.data.toString())  // Display loading message
            }

            is ApiResponseWrapper.Success -> {  // If logout is successful
                setLoading(loadingMessage, "")  // Clear loading message
                navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)  // Navigate to login screen
            }
        }
    }
}
