/*
 * Collects the view model's development response flow, passing each value to
 * handleDevelopmentResponse to update the error text and report states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectDevelopmentResponse(
    viewModel: DevelopmentViewModel,
    errorText: MutableState<String>,
    developmentReport: MutableState<DevReportResponse?>
) {
    // collectLatest cancels a still-running handler when a newer value arrives.
    viewModel.developmentResponse.collectLatest {
        handleDevelopmentResponse(it, errorText, developmentReport)
    }
}
