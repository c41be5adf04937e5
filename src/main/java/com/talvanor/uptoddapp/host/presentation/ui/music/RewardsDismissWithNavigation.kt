/*
 * A rewards dismissal callback that may first navigate away. It builds an AppFeatureNavigation
 * route for "COMMUNITY_POST" and navigates there only when checkUserInput returns false and a
 * NavController is present. It then saves the current level through saveLevelUpAudio and resets
 * both shared states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlin.jvm.internal.Lambda

private class RewardsDismissWithNavigation(
    private val musicViewModel: MusicViewModel,
    private val navController: NavController?,
    private val rewardsValueDelegate: MutableState<RewardsResponse?>,
    private val showRewardsDelegate: MutableState<Boolean>
): Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        if (!checkUserInput(route)) {
            // A null navController skips navigation without error, and the dismissal steps below
            // still run.
            navController?.safeNavigation(route)
        }
        // This runs whether or not navigation happened. The rewards value must be non-null here,
        // or !! throws.
        musicViewModel.saveLevelUpAudio(rewardsValueDelegate.value!!.currentLevel.toString())
        showRewardsDelegate.value = false
        rewardsValueDelegate.value = null
    }

}
