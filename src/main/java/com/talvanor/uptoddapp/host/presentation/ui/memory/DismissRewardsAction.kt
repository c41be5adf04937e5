/*
 * Closes the rewards dialog. It passes the held level, as text, to the view model's
 * saveLevelUpAudio, then hides the dialog and clears the stored rewards.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

class DismissRewardsAction(
    private val viewModel: BrainBoosterViewModel,
    private val rewardsValue: MutableState<RewardsResponse?>,
    private val showRewards: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        // This must run before rewardsValue is cleared below, and the !! throws if no rewards are
        // held.
        viewModel.saveLevelUpAudio(rewardsValue.value!!.currentLevel.toString())
        showRewards.value = false
        rewardsValue.value = null
    }
}
