/*
 * Builds the composable content for the premium program destination, passing the navigation
 * controller through to PremiumProgramScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.home.PremiumProgramScreen

fun premiumProgramRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // The lambda captures navController, so every time the destination composes it renders
    // PremiumProgramScreen with that same controller.
    return {
        PremiumProgramScreen(navController)
    }
}

/** Content of the premium home destination in NavGraphRoutes. */
internal fun premiumHomeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    premiumProgramRoute(navController)
