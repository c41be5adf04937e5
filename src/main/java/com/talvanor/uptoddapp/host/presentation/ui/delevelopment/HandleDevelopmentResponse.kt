/*
 * Maps one development report API result onto Compose states: errors set the error text, and
 * successes store the report and clear the error.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

suspend fun handleDevelopmentResponse(
    it: ApiResponseWrapper<out Any?>,
    errorText: MutableState<String>,
    developmentReport: MutableState<DevReportResponse?>
) {
    // Loading changes nothing, so the previously shown report and error stay in place.
    when (it) {
        is ApiResponseWrapper.Loading -> {

        }
        is ApiResponseWrapper.Error -> {
            errorText.value = getErrorText(it.data, it.exception)
        }
        is ApiResponseWrapper.Success -> {
            developmentReport.value = it.data as DevReportResponse?
            errorText.value = ""
        }
    }


}
