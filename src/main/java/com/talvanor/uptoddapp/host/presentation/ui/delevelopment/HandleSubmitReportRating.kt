package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * The rating result shows no error in any branch; only Loading sets the loading text, from
 * data.toString().
 */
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
            // A null data still gives the text "null", so Loading always leaves a non-empty
            // loading value.
            setShowLoading(showLoading, it.data.toString())
            setErrorText(errorText,"")
        }
        is ApiResponseWrapper.Error -> {
            setErrorText(errorText,"")
            setShowLoading(showLoading,"")
        }
        is ApiResponseWrapper.Success -> {
            setErrorText(errorText,"")
            setShowLoading(showLoading,"")
            // After a successful rating, the report is requested again so it reflects the new
            // rating.
            viewModel.getDevelopmentReport(babyId, reportId)
        }
    }
}
