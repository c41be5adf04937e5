/*
 * Collects the submit-rating flow and passes each value to handleSubmitReportRating, which drives
 * loading and error states and reloads the report on success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectSubmitReportRating(
    viewModel: DevelopmentViewModel,
    babyId: String,reportId: String,errorText: MutableState<String>,
    showLoading: MutableState<String>
) {
    // A newer emission cancels an unfinished handler.
    viewModel.submitReportRating.collectLatest {
        handleSubmitReportRating(
            it, viewModel, babyId = babyId, reportId, errorText, showLoading
        )
    }
}
