/*
 * Collects rating-submission responses and drives a loading text and an error text from them. On
 * success it also shows a toast with the response data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg

import kotlinx.coroutines.flow.collectLatest

private suspend fun collectSubmitReportRating(
    viewModel: DevelopmentViewModel,
    context: Context,
    errorState: MutableState<String>,
    showLoadingState: MutableState<String>,
) {
    // collectLatest cancels the handling of the previous emission when a new one arrives.
    viewModel.submitReportRating.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error -> {
                // A failed submission only clears both texts, so no error message reaches the
                // user.
                errorState.value = ""
                showLoadingState.value = ""


            }
            is ApiResponseWrapper.Loading -> {
                // toString() turns null data into the text "null", so the loading text is never
                // empty during Loading.
                showLoadingState.value = response.data.toString()
                errorState.value = ""
            }
            is ApiResponseWrapper.Success -> {
                errorState.value = ""
                showLoadingState.value = ""
                // The same toString rule applies here: null data produces a toast that reads
                // "null".
                context.toastMsg(response.data.toString())
            }
        }

    }
}
