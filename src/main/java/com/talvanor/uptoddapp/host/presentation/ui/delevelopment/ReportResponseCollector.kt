/*
 * Collects report-detail API responses and mirrors them into an error text and the view model's
 * report information. Loading and success both clear the error text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

private suspend fun collectReportResponse(
    viewModel: DevelopmentViewModel,
    errorState:MutableState<String>,
) {
    viewModel.reportResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                errorState.value =
                    getErrorText(
                        it.data,
                        it.exception
                    )


            }
            is ApiResponseWrapper.Loading -> {
                // Loading leaves the previously set report information untouched.
                errorState.value = ""
            }
            is ApiResponseWrapper.Success -> {
                errorState.value = ""

                // This cast is non-nullable, so a Success whose data is null or of another type
                // throws inside collection.
                viewModel.setReportInformation(it.data as ReportResponse)

            }
        }

    }
}
