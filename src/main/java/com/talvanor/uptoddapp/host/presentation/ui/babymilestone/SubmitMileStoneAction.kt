/*
 * Callable that sends a milestone-achieved request for the given baby and tracker, then closes the
 * confirmation popup.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.domain.model.milestone.request.MarkBabyAchievedSubmit
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

class SubmitMileStoneAction(
    private val markCompletedViewModel: MarkFeatureViewModel,
    private val babyId: String,
    private val trackerData: Tracker?,
    private val showConfirmPopState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        markCompletedViewModel.submitMileStone(
            MarkBabyAchievedSubmit(
                babyId = babyId,
                milestoneTrackerId = trackerData?.id!!
            )
        )
        showConfirmPopState.value = false
    }
}
