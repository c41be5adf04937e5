/*
 * Invoking it passes the currently selected id and the response's baby id to
 * MarkFeatureViewModel.updateFav, then clears the shared confirmation flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

class MarkFavoriteAndHideConfirmation(
    private val response: MilestoneResponse,
    private val markFeatureViewModel: MarkFeatureViewModel,
    private val selectedIdState: MutableIntState,
    private val showConfirmationState: MutableState<Boolean>
) {
    operator fun invoke() {
        // A missing data object or baby id is sent as an empty string; the call is not skipped.
        with(markFeatureViewModel) { updateFav(selectedIdState.intValue, response.data?.babyId ?: "") }
        showConfirmationState.value = false
    }
}
