/*
 * Links a navigation destination to the free program home screen: freeHomeContent returns a
 * composable lambda that wraps the controller in this class and calls it, which then renders
 * FreeProgramHomeScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.FreeProgramHomeScreen

/**
 * Holds the NavHostController that each invocation passes on to FreeProgramHomeScreen.
 */
internal class TalvanorMainActivityOnCreateLambda613(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Neither the animation scope nor the back stack entry is read.
        FreeProgramHomeScreen(navController)
    }
}

/** Content of the free program's home destination in NavGraphRoutes. */
internal fun freeHomeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreateLambda613(navController)(this, entry) }
