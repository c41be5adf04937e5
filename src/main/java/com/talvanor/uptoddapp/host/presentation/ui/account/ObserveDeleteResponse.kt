/*
 * Watches the account-deletion result and routes the user to the login options screen once
 * deletion succeeds. A failed result shows a readable error and stays on the current screen. A
 * null NavController still clears both state values on success, but no navigation happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun observeDeleteResponse(
    accountProfileViewModel: AccountViewModel,
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>
) {
    accountProfileViewModel.deleteResponse.collectLatest { result ->
        when (result) {
            is ApiResponseWrapper.Loading -> {
                showLoading.value = result.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // The error is cleared so that a message from an earlier failed attempt is not
                // left showing after a success.
                error.value = ""
                // The safe call skips navigation when no controller was passed.
                navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
            }

            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                error.value = getErrorText(result.data, result.exception)
            }
        }
    }
}
