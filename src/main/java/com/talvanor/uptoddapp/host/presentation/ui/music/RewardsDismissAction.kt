/*
 * Handles dismissal of the rewards dialog. It may first navigate to the league feature, then
 * records the reached level through the view model, then hides the dialog and clears the stored
 * reward.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class RewardsDismissAction(
    private val musicViewModel: MusicViewModel,
    private val navController: NavController?,
    private val rewardsValue: MutableState<RewardsResponse?>,
    private val showReward: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val destination = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null)
        // Navigation happens only when checkUserInput returns false for this destination, and it
        // is skipped when there is no controller.
        if (!destination.checkUserInput()) {
            navController?.safeNavigation(destination)
        }
        // rewardsValue must be non-null here, and it is read before it is cleared below.
        musicViewModel.saveLevelUpAudio(rewardsValue.value!!.currentLevel.toString())
        showReward.value = false
        rewardsValue.value = null
    }
}
