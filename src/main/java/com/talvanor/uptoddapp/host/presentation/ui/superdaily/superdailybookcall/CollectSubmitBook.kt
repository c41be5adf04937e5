/*
 * Mirrors the view model's booking-submit results into three Compose states: a loading flag, an
 * error message and a success flag. It suspends while it collects, so it has to be called from a
 * coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.BookACallViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

suspend fun collectSubmitBook(
    viewModel: BookACallViewModel,
    callLoading: MutableState<Boolean>,
    error: MutableState<String>,
    isBookSuccessful: MutableState<Boolean>
) {
    // collectLatest drops an unfinished handler when a newer result arrives; these handlers never
    // suspend, so each one runs to completion.
    viewModel.submitBook.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                callLoading.value = false
                // Loading is switched off first, then the message is built from the error payload
                // and the exception.
                error.value = getErrorText(it.data, it.exception)
            }

            is ApiResponseWrapper.Loading -> {
                callLoading.value = true
            }

            is ApiResponseWrapper.Success -> {
                callLoading.value = false
                // Nothing in this function sets the success flag back to false.
                isBookSuccessful.value = true
            }
        }
    }
}
