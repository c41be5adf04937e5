package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

// Sends the rating submission once; -1 means nothing has been rated yet.
// The selected index is zero-based, the submitted rating one-based.
internal fun ratingChangedAction(
    viewModel: DevelopmentViewModel,
    rating: MutableIntState,
    devReport: MutableState<DevReportResponse?>
): (Int) -> Unit = { index ->
    if (rating.intValue == -1) {
        // A zero-based index of 2 submits a rating of 3. A missing report ID is sent as an empty
        // string.
        viewModel.submitRatingResponse(index + 1, devReport.value?.data?.reportID ?: "")
        // Storing the index moves the rating off -1, so later taps submit nothing.
        rating.intValue = index
    }
}
