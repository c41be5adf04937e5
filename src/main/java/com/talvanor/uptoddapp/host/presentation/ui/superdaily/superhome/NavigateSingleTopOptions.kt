/*
 * Navigation options for bottom-bar taps: pop back to the graph's start destination while saving
 * state, keep only a single top copy of the target, and restore its saved state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class NavigateSingleTopOptions(private val navController: NavHostController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.startDestinationId, PopUpToSaveState)

        options.launchSingleTop = true
        options.restoreState = true
    }
}
