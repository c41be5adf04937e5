/*
 * Opens the SHINING_PARENT_LEAGUE feature and closes the rewards dialog as one click action.
 * Navigation is attempted only with a controller and a route that checkUserInput does not flag.
 * The level save and the state resets happen either way, in the same order as the other close
 * actions.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class NavigateToShiningLeagueAndClose(
    private val viewModel: BrainBoosterViewModel,
    private val navController: NavController?,
    private val rewardsValue: MutableState<RewardsResponse?>,
    private val showRewards: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        val url = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null)
        // Navigation is skipped on an invalid route, but the rewards dialog is still closed
        if (!checkUserInput(url) && navController != null) {
            navController.safeNavigation(url)
        }
        // The level must be read before rewardsValue is set to null on the next lines, and the
        // call throws if it is already null.
        viewModel.saveLevelUpAudio(rewardsValue.value!!.currentLevel.toString())
        showRewards.value = false
        rewardsValue.value = null
    }
}
