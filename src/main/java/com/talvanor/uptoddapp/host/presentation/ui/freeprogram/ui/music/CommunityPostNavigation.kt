/*
 * Builds a click handler for the rewards prompt. When run, it may open the community-post feature.
 * It then saves the current reward level through the music view model and resets both shared
 * reward states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class CommunityPostNavigation(
    private val musicViewModel: MusicViewModel,
    private val nav: NavController?,
    private val rewardsValue: MutableState<RewardsResponse?>,
    private val showRewards: MutableState<Boolean?>
) :() -> Unit {
    override fun invoke() {

        val featureNav = AppFeatureNavigation("COMMUNITY_POST", null)
        // Navigation happens only when checkUserInput returns false. A null controller skips it,
        // but the reward cleanup below still runs.
        if (!checkUserInput(featureNav)) {
            nav?.safeNavigation(featureNav)
        }
        // rewardsValue must be set here. It is read before the lines below clear it, so a second
        // call throws.
        val rewards =  rewardsValue.value!!
        musicViewModel.saveLevelUpAudio(rewards.currentLevel.toString())
        showRewards.value = false
        rewardsValue.value = null
    }
}
