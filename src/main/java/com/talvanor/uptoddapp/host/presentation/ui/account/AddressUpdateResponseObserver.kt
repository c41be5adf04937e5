/*
 * Maps address-update results from the account view model onto caller-owned Compose state for
 * loading, error text and edit mode. On success it also raises a class-level flag on the purchase
 * or account view model, chosen by the subscribe-screen flag, and may pop the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

class AddressUpdateResponseObserver(
    private val accountViewModel: AccountViewModel,
    private val isFromSubscribeScreen: Boolean,
    private val navController: NavController?,

    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,

    private val isEditable: MutableState<Boolean>
) {

    /**
     * Suspends while the flow is being collected, so it must be called from inside a coroutine.
     */
    suspend fun observe() {

        accountViewModel.addressUpdateResponse.collectLatest { response ->
            when (response) {

                is ApiResponseWrapper.Error -> {

                    showLoading.value = ""
                    // Each branch clears the field that the other branch sets, so loading text and
                    // error text are not both left set.
                    error.value = getErrorText(response.data, response.exception)
                }

                is ApiResponseWrapper.Loading -> {
                    showLoading.value = response.data.toString()
                    error.value = ""
                }

                is ApiResponseWrapper.Success -> {

                    isEditable.value = false
                    showLoading.value = ""
                    error.value = ""


                    if (isFromSubscribeScreen) {
                        PurchaseViewModel.isUserAddressUpdated = true
                        // With a null controller the purchase flag is still set, but no screen is
                        // popped.
                        navController?.popBackStack()


                    } else {
                        AccountViewModel.isAccountUpdated = true

                    }
                }
            }
        }
    }
}
