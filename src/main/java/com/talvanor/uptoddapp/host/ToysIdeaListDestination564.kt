/*
 * Wraps ToysIdeaListScreen as a navigation destination: toysIdeaContent returns a lambda that,
 * each time it runs, creates a new ToysIdeaListDestination and calls it with the animated scope
 * and back stack entry.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.toyideas.ToysIdeaListScreen

class ToysIdeaListDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The animated scope and entry are ignored; only the controller is passed on to the
        // screen.
        ToysIdeaListScreen(navController)
    }
}

/** Content of the toy ideas list destination in NavGraphRoutes. */
internal fun toysIdeaContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ToysIdeaListDestination(navController)(this, entry) }
