/*
 * Maps each state of a suggested-activity API response onto the screen's Compose states: Loading
 * raises the loading flag, Success stores the data and sets which section is visible, and Error
 * records a message.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun handleFlashCardResponse(
    wrapper: ApiResponseWrapper<Any?>,
    isDataLoading: MutableState<Boolean>,
    error: MutableState<String>,
    customisedData: MutableState<SuggestActivityResponse?>,
    showTips: MutableState<Boolean>,
    customizedMessage: MutableState<String>,
    showSuggestedActivity: MutableState<Boolean>,
) {
    when (wrapper) {
        is ApiResponseWrapper.Loading -> {
            isDataLoading.value = true
        }

        is ApiResponseWrapper.Success -> {
            isDataLoading.value = false
            // The payload must be a non-null SuggestActivityResponse; the as cast throws if it is
            // not.
            customisedData.value = wrapper.data as SuggestActivityResponse
            // An isAllowed of 0 shows tips and 1 shows the suggested activity; any other value or
            // missing data hides both.
            showTips.value = customisedData.value?.data?.isAllowed == 0
            // A missing message becomes an empty string.
            customizedMessage.value = customisedData.value?.message ?: ""
            showSuggestedActivity.value = customisedData.value?.data?.isAllowed == 1
        }

        is ApiResponseWrapper.Error -> {
            isDataLoading.value = false
            // Previous data and visibility flags are left unchanged on error.
            error.value = getErrorText(wrapper.data, wrapper.exception)
        }

        else -> {}
    }
}
