/*
 * Handles a free phone-login API response: loading text and error text go into the caller's
 * states. On success it clears loading and navigates to the OTP screen with the returned phone
 * details.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.login.freelogin.FreeLoginPhoneResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

fun handlePhoneLoginResponse(
    response: ApiResponseWrapper<*>,
    navController: NavController?,
    isLoading: MutableState<String>,
    error: MutableState<String>
) {
    when (response) {
        is ApiResponseWrapper.Loading -> {
            isLoading.value = response.data.toString()
        }

        is ApiResponseWrapper.Success -> {
            isLoading.value = ""
            // The cast is nullable, so a null payload is accepted, and any missing field is
            // rendered as "null" in the route.
            val data = response.data as FreeLoginPhoneResponse?
            navController?.safeNavigation(
                NavigationList.OTPScreen +
                        "/${data?.data?.phone}" +
                        "/${data?.data?.mobileCode}" +
                        "/true"
            )
        }

        is ApiResponseWrapper.Error -> {
            isLoading.value = ""
            error.value =
                getErrorText(response.data, response.exception)
        }
    }
}
