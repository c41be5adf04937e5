/*
 * Shows SplMainHomeScreen as a route's content. shiningParentLeagueContent returns a lambda that
 * builds a new TalvanorMainActivityOnCreate244 on each call and invokes it with the animation
 * scope and back-stack entry.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.spl.SplMainHomeScreen

internal class TalvanorMainActivityOnCreate244(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Scope and entry go unused; only the controller is passed on.
        SplMainHomeScreen(navController)
    }
}

/** Content factory of the route. */
internal fun shiningParentLeagueContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreate244(navController)(this, entry) }
