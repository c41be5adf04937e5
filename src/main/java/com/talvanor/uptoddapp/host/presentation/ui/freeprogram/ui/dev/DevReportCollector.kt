/*
 * Maps each response wrapper from a flow into two Compose states: a failure sets the error text,
 * and a success stores the report and then clears the error.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/** Stores the error text or the loaded report from each development response. */
internal class DevReportCollector(
    private val errorState: MutableState<String?>,
    private val devReportState: MutableState<DevReportResponse?>,
) : suspend (ApiResponseWrapper<*>) -> Unit {
    override suspend fun invoke(it: ApiResponseWrapper<*>) {
        // Loading changes nothing, so the last report and error stay visible until the next final
        // result.
        when (it) {
            is ApiResponseWrapper.Error -> {
                errorState.value = getErrorText(it.data, it.exception)
            }
            is ApiResponseWrapper.Loading -> {}
            is ApiResponseWrapper.Success -> {
                // The cast requires every success here to carry a DevReportResponse, or it throws
                // ClassCastException.
                devReportState.value = it.data as DevReportResponse
                errorState.value = ""
            }
        }
    }
}
