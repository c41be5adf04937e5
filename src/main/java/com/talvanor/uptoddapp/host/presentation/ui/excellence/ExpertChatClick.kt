/*
 * Handles a tap on the expert chat entry. For SUPER_DAILY_PROGRAM or INTRO_PROGRAM it only raises
 * the shared lock flag. Any other program type builds an EXPERT_CHAT target and navigates through
 * the optional NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class ExpertChatClick(
    private val viewModel: ExcellenceViewModel,
    private val navController: NavController?,
    private val showLockIcon: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null program type matches neither string, so it goes on to navigation.
        if (viewModel.getProgramType() == "SUPER_DAILY_PROGRAM" || viewModel.getProgramType() == "INTRO_PROGRAM") {
            showLockIcon.value = true
            return
        }
        val destination =
            AppFeatureNavigation(
                "EXPERT_CHAT",
                null,
                navController = navController
            )
        // When checkUserInput returns true, the click ends here without navigating.
        if (destination.checkUserInput()) return
        // With a null navController, the safe call skips navigation.
        navController?.safeNavigation(destination)
    }
}
