/*
 * Wraps DietScreen as a navigation destination: dietContent returns a lambda that, each time it
 * runs, builds a new DietScreenDestination and calls it with the animated scope and back stack
 * entry.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.diets.DietScreen

class DietScreenDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both parameters are ignored; only the controller reaches DietScreen.
        DietScreen(navController)
    }
}

internal fun dietContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> DietScreenDestination(navController)(this, entry) }
