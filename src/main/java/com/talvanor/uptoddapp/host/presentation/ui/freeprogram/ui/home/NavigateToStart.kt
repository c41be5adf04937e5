/*
 * Navigation options that NavItemClickAction applies to each bottom bar tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class NavigateToStart(val navController: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Pops back to the start destination and saves state. With restoreState, a tab returns to
        // its saved stack, not a new copy.
        options.popUpTo(navController.graph.startDestinationId, PopUpToSaveState)
        options.launchSingleTop = true
        options.restoreState = true
    }

}
