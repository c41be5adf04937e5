/*
 * Connects the super program home screen to a navigation graph. Each time the destination's
 * content runs, superHomeContent creates a SuperProgramHomeRoute and calls it with the animated
 * scope and back stack entry. The route then renders SuperProgramHomeScreen with the shared
 * NavHostController, through which that screen navigates.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.SuperProgramHomeScreen

/** Renders the super program home screen. */
class SuperProgramHomeRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SuperProgramHomeScreen(navController)
    }
}

/** Content of the super program home destination in NavGraphRoutes. */
internal fun superHomeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> SuperProgramHomeRoute(navController)(this, entry) }
