/*
 * Reacts to each state of the referral submit request. Errors set the message and end loading,
 * Loading stores its data as text, and Success clears both texts, shows a toast and asks the
 * ViewModel to fetch refer-and-earn data again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg

/** Handles submit API responses */
internal class SubmitResponseHandler(
    private val context: Context,
    private val viewModel: ReferAndEarnViewModel,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<String>
) {
    suspend operator fun invoke(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                errorState.value = getErrorText(wrapper.data, wrapper.exception)
                loadingState.value = ""
            }
            is ApiResponseWrapper.Loading -> loadingState.value = wrapper.data.toString()
            is ApiResponseWrapper.Success -> {
                // Same state handling as the Error branch's reverse: both texts are emptied.
                errorState.value = ""
                loadingState.value = ""
                context.toastMsg("Success referred")
                // Refreshes refer-and-earn data after submission; the submit response's own data
                // is not read.
                viewModel.getReferAndEarn()
            }
        }
    }
}
