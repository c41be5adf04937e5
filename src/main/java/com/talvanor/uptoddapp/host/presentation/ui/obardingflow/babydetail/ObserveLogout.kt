/*
 * Suspends while it collects the logout view model's response flow and maps each response onto
 * screen state and navigation. A Loading response passes its data, as a string, to setShowLoading.
 * Both Error and Success pass an empty string to setError and navigate to the login options screen
 * with navigateWithPopUpToEnd. When the NavController is null, no navigation happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

suspend fun observeLogout(
    doLogoutViewModel: DoLogoutViewModel,
    navController: NavController?,
    error: MutableState<String?>,
    showLoading: MutableState<String?>
) {
    // collectLatest cancels the handling of a previous response when a newer one arrives. The call
    // returns only when the flow completes or the coroutine is cancelled. A Loading response with
    // null data passes the string "null", not null.
    doLogoutViewModel.logoutResponse.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error<*> -> {
                // A failed logout shows no message: it leads to the same screen as a successful
                // one.
                setError(error, "")
                navController?.navigateWithPopUpToEnd(
                    NavigationList.LoginOptionScreen
                )
            }

            is ApiResponseWrapper.Loading<*> -> setShowLoading(showLoading, response.data.toString())
            is ApiResponseWrapper.Success<*> -> {
                setError(error, "")
                navController?.navigateWithPopUpToEnd(
                    NavigationList.LoginOptionScreen
                )

            }

        }
    }
}
