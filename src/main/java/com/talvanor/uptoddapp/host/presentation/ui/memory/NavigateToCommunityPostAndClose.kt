/*
 * Sends the user to the community post feature and closes the rewards dialog in one callback. It
 * builds the route, and navigates only when checkUserInput returns false and a controller exists.
 * It then passes the current level to the view model and resets the two shared states that the
 * dialog's owner supplied.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class NavigateToCommunityPostAndClose(
    private val viewModel: BrainBoosterViewModel,
    private val navController: NavController?,
    private val rewardsValue: MutableState<RewardsResponse?>,
    private val showRewards: MutableState<Boolean>
): Function0<Unit>{
    override fun invoke() {
        val url = AppFeatureNavigation("COMMUNITY_POST", null)
        // Navigation is skipped on an invalid route, but the rewards dialog is still closed
        if (!checkUserInput(url) && navController != null) {
            navController.safeNavigation(url)
        }
        // The level is read before the reset below, and the call throws if rewardsValue already
        // holds null.
        viewModel.saveLevelUpAudio(rewardsValue.value!!.currentLevel.toString())
        showRewards.value = false
        rewardsValue.value = null
    }
}
