/*
 * Collects the development-report API responses from the view model and turns each into screen
 * state. An error becomes readable error text, loading clears both the error and the stored
 * report, and success stores the report back on the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.flow.collectLatest

/**
 * Must be called from a coroutine and suspends while the flow keeps emitting. devReport is only
 * read for the success log.
 */
private suspend fun collectDevelopmentResponse(
    viewModel: DevelopmentViewModel,
    errorState: MutableState<String>,
    devReport: State<DevReportResponse?>
) {
    viewModel.developmentResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                setLogCat("TAG_INFO", "Error information ${it.data} and ${it.exception}")
                errorState.value =
                    getErrorText(
                        it.data,
                        it.exception
                    )


            }
            is ApiResponseWrapper.Loading -> {

                errorState.value = ""
                // Until a Success arrives, the view model holds a null report.
                viewModel.setDataReportItem(null)

            }
            is ApiResponseWrapper.Success -> {
                errorState.value = ""

                // The cast allows null, so a Success carrying null data stores null instead of
                // throwing.
                viewModel.setDataReportItem(it.data as DevReportResponse?)
                setLogCat(
                    "TAG_INFO_taks_dev",
                    "Success information ${devReport.value}"
                )

            }
        }

    }
}
