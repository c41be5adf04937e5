/*
 * Builds the composable content for the today's plan destination, passing the navigation
 * controller through to TodayPlanScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.todayplan.TodayPlanScreen

fun todayPlanRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    return {
        // The lambda captures navController, so every time the destination composes it renders
        // TodayPlanScreen with that same controller.
        TodayPlanScreen(navController)
    }
}

/** Content of the premium today's plan destination in NavGraphRoutes. */
internal fun todayPlanContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    todayPlanRoute(navController)
