/*
 * Collects the rating-submit responses from the view model and maps each one onto the loading
 * text, the error text and navigation. The function suspends for as long as the flow is collected,
 * so it has to run inside a coroutine. collectLatest cancels the handling of an older value when a
 * newer one arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun collectRatingSubmit(
    homePageViewModel: FreeHomeScreenDailyCheck,
    navController: NavController?,
    isLoading: MutableState<String>,
    error: MutableState<String>
) {
    homePageViewModel.submitRatingResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error<*> -> {
                isLoading.value = ""
                // The loading text is emptied before the error message is set from the response
                // data and exception.
                error.value = getErrorText(it.data, it.exception)
            }
            is ApiResponseWrapper.Loading<*> -> {
                isLoading.value = it.data.toString()
            }
            is ApiResponseWrapper.Success<*> -> {
                isLoading.value = ""
                error.value = ""
                // Success empties both texts before navigating to the thank-you route, so no stale
                // loading or error text remains.
                navController?.safeNavigation(NavigationList.Rate_Us_Thank_You)
            }
        }
    }
}
