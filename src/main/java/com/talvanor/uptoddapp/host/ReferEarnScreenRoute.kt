/*
 * Builds the composable content lambda for the refer-and-earn destination, which renders
 * ReferEranScreenFragment with the shared nav controller; referAndEarnContent only delegates to
 * ReferEarnScreenRoute.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.referandearn.ReferEranScreenFragment

/**
 * The back stack entry argument is ignored, and the screen navigates through the captured
 * controller.
 */
internal fun ReferEarnScreenRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReferEranScreenFragment(navController)
}

/** Content of the refer-and-earn destination in NavGraphRoutes. */
internal fun referAndEarnContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    ReferEarnScreenRoute(navController)
