/*
 * A rating callback that submits a chosen rating at most once for each rating state and records
 * the choice there. The state holds -1 until the first call, and later calls change nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

private class RatingSelectedAction(
    private val viewModel: DevelopmentViewModel,
    private val ratingState: MutableIntState,
    private val devReportState: State<DevReportResponse?>
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        // Only the first rating is submitted
        if (ratingState.intValue == -1) {
            // The zero-based index is sent one higher, so index 0 becomes rating 1. A missing
            // report, data or ID is sent as an empty string.
            viewModel.submitRatingResponse(
                rating + 1, devReportState.value?.data?.reportID ?:
                ""
            )
            // Storing the index moves the state off -1, which blocks any later submission.
            ratingState.intValue = rating
        }
    }
}
