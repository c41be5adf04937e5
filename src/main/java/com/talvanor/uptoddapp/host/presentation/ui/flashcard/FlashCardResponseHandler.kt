/*
 * Maps one API response onto the screen's loading flag and error message, and on success records
 * the suggestion result and leaves the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SuggestedActivityViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal suspend fun handleFlashCardResponse(
    response: ApiResponseWrapper<Any>,
    navController: NavController?,
    isLoading: MutableState<Boolean>,
    errorMsg: MutableState<String>
) {
    when (response) {
        is ApiResponseWrapper.Error -> {
            setIsLoading(isLoading, false)
            // The error text comes from getErrorText, built from the response payload and its
            // exception.
            setErrorMsg(errorMsg, getErrorText(response.data, response.exception))
        }
        is ApiResponseWrapper.Loading -> {
            setIsLoading(isLoading, true)
            // Clears any earlier error while the request is in flight.
            setErrorMsg(errorMsg, "")
        }
        is ApiResponseWrapper.Success -> {
            setIsLoading(isLoading, false)
            setErrorMsg(errorMsg, "")
            // The success payload must be a StorePersonaliseActivityResponse, or this cast throws
            // ClassCastException.
            val storePersonaliseActivityResponse = response.data as StorePersonaliseActivityResponse
            SuggestedActivityViewModel.isActivitySuggested = storePersonaliseActivityResponse.data.msg
            // With a null controller the shared flag is still set, but no navigation happens.
            navController?.popBackStack()
        }
    }
}
