/*
 * Links a navigation destination to the free development tracker: freeDevTrackerContent returns a
 * composable lambda that wraps the controller in this class and calls it, which then renders
 * FreeParentingDevTracker.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev.FreeParentingDevTracker

/**
 * Holds the NavHostController that each invocation passes on to FreeParentingDevTracker.
 */
internal class TalvanorMainActivityOnCreateLambda618(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Neither the animation scope nor the back stack entry is read.
        FreeParentingDevTracker(navController)
    }
}

/** Content of the free program's development tracker destination in NavGraphRoutes. */
internal fun freeDevTrackerContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreateLambda618(navController)(this, entry) }
