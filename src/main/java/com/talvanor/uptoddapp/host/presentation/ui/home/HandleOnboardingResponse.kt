/*
 * Maps onboarding API results onto a loading string and error text. On success it navigates to the
 * upgrade route for the next onboarding step that the server returns. Error and Success both reset
 * the loading string to empty.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

suspend fun handleOnboardingResponse(
    apiResponse: ApiResponseWrapper<*>,
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>
) {
    when (apiResponse) {
        is ApiResponseWrapper.Error -> {
            setShowLoading(showLoading, "")
            setError(
                error, getErrorText(
                    apiResponse.data, apiResponse.exception
                )
            )
        }

        is ApiResponseWrapper.Loading -> {
            // The Loading payload's text becomes the loading value, and a null payload gives
            // "null".
            setShowLoading(showLoading, apiResponse.data.toString())
        }

        is ApiResponseWrapper.Success -> {
            setShowLoading(showLoading, "")

            val data = apiResponse.data as OnBoardingResponse

            // The route is prentalUpdgrde, a slash, then nextOnboardingStep. If navController is
            // null, nothing navigates.
            navController?.navigateWithPopUpToEnd(
                NavigationList.prentalUpdgrde + "/" + data.data.nextOnboardingStep
            )
        }
    }
}
