/*
 * Shows ShiningPremiereLeagueLastWeekResult as a route's content. leagueLastWeekContent returns a
 * lambda that creates a fresh TalvanorMainActivityOnCreate249 each time it runs and calls it with
 * its animation scope and back-stack entry.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.spl.ShiningPremiereLeagueLastWeekResult

internal class TalvanorMainActivityOnCreate249(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Neither the scope nor the entry is read; the screen receives only the controller.
        ShiningPremiereLeagueLastWeekResult(navController)
    }
}

/** Content factory of the route. */
internal fun leagueLastWeekContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreate249(navController)(this, entry) }
