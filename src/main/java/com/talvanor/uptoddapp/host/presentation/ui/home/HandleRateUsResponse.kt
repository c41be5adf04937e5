/*
 * Reacts to a rate-us API result: loading shows the payload's text, an error clears the loading
 * text and sets an error message, and success clears both and navigates to the thank-you screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun handleRateUsResponse(
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    wrapper: ApiResponseWrapper<*>,
) {
    when {
        wrapper is ApiResponseWrapper.Error -> {
            showLoading.value = ""
            error.value = getErrorText(
                wrapper.data,
                wrapper.exception
            )
        }

        wrapper is ApiResponseWrapper.Loading -> showLoading.value =
            wrapper.data.toString()

        wrapper is ApiResponseWrapper.Success -> {
            showLoading.value = ""
            // Clearing the error before navigating leaves no message from an earlier failed
            // attempt.
            error.value = ""
            navController?.safeNavigation(NavigationList.rate_Us_Thank_You)
        }
    }
}
