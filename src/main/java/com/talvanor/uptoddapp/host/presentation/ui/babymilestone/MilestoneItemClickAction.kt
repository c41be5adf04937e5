/*
 * Handles a tap on one Tracker. Non-premium users only get the lock indicator. Premium users who
 * tap an item that is not completed store its id and raise the confirmation flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

class MilestoneItemClickAction(
    private val milestoneViewModel: MilesStoneViewModel,
    private val item: Tracker,
    private val showLockIconState: MutableState<Boolean>,
    private val selectedIdState: MutableIntState,
    private val showConfirmationState: MutableState<Boolean>
) {

    operator fun invoke() {
        // The premium check runs first, so a non-premium tap never changes the selected id or the
        // confirmation flag.
        if (!milestoneViewModel.isPremiumUser()) {
            showLockIconState.value = true
            return
        }
        // Only isCompleted == 1 counts as done, and tapping it does nothing. A null id is stored
        // as -1.
        if (item.isCompleted != 1) {
            selectedIdState.intValue = item.id ?: -1
            showConfirmationState.value = true
        }
    }
}
