/*
 * Builds the navigation content lambda for the daily tips destination.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.dailyTips.DailyTipsScreen

/**
 * Captures the controller and returns a composable lambda that ignores its back stack entry, so
 * DailyTipsScreen receives only the controller.
 */
private fun dailyTipsContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DailyTipsScreen(navController)
}

/** Content of the daily tips destination in NavGraphRoutes. */
internal fun dailyParentContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    dailyTipsContent(navController)
