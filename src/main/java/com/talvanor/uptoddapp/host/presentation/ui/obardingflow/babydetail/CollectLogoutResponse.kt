/*
 * Collects the logout result flow and maps each wrapper to an update of the shared loading text
 * and, once finished, navigation to the login options screen. Loading writes the wrapper's data as
 * text. Error and Success both clear the text and navigate the same way. Because collectLatest is
 * used, an unfinished handler is cancelled when a newer value arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectLogoutResponse(
    doLogoutViewModel: DoLogoutViewModel,
    navController: NavController?,
    babyLoadingResponse: MutableState<String>,
) {(doLogoutViewModel.logoutResponse.collectLatest { wrapper: ApiResponseWrapper<*> ->
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            // Error is handled exactly like Success, so a failed logout still leaves this screen.
            setBabyLoadingResponse(
                babyLoadingResponse = babyLoadingResponse,
                value = ""
            )

            // With a null controller the safe call skips navigation, leaving only the cleared
            // loading text.
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }

        is ApiResponseWrapper.Loading -> {
            setBabyLoadingResponse(
                babyLoadingResponse = babyLoadingResponse,
                value = wrapper.data.toString()
            )
        }

        is ApiResponseWrapper.Success -> {
            setBabyLoadingResponse(
                babyLoadingResponse = babyLoadingResponse,
                value = ""
            )

            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }
    }
})}
