/*
 * Click handler for the rewards prompt that may open the league feature. It then saves the current
 * reward level through the music view model and resets the shared reward states, in the same order
 * as the community-post handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class RewardsLeagueNavigation(
    private val musicViewModel: MusicViewModel,
    private val nav: NavController?,
    private val rewardsValue: MutableState<RewardsResponse?>,
    private val showRewards: MutableState<Boolean?>
) :  () -> Unit {
        override fun invoke() {
            val featureNav = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null)
            // Navigates only when checkUserInput returns false. A null controller skips navigation
            // but not the cleanup.
            if (!checkUserInput(featureNav)) {
                nav?.safeNavigation( featureNav)
            }
            // Throws if rewardsValue was already cleared.
            val rewards = rewardsValue.value!!
            musicViewModel.saveLevelUpAudio(rewards.currentLevel.toString())
            showRewards.value = false
            rewardsValue.value = null
        }

}
