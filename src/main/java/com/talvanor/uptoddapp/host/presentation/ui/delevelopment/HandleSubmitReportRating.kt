/*
 * Maps one rating-submission result onto loading and error states, and on success asks the view
 * model to fetch the development report again for the same baby and report ids.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

suspend fun handleSubmitReportRating(
    it: ApiResponseWrapper<out Any?>,
    viewModel: DevelopmentViewModel,
    babyId: String,
    reportId: String,
    errorText: MutableState<String>,
    showLoading: MutableState<String>
) {
    when (it) {
        is ApiResponseWrapper.Loading -> {
            // The loading payload's string form becomes the loading value, so a null payload is
            // stored as the text "null".
            showLoading.value = it.data.toString()
            errorText.value = ""
        }
        is ApiResponseWrapper.Error -> {
            errorText.value = ""
            showLoading.value = ""
        }
        is ApiResponseWrapper.Success -> {
            errorText.value = ""
            showLoading.value = ""
            viewModel.getDevelopmentReport(babyId, reportId)
        }
    }
}
