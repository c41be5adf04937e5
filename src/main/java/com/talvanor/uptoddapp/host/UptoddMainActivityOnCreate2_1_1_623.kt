/*
 * Supplies the content of a Compose Navigation destination that shows FreeTodayPlanScreen. The
 * returned receiver lambda holds the NavHostController. Each time the lambda runs, it builds a new
 * wrapper and passes the scope and back stack entry through.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan.FreeTodayPlanScreen

/**
 * A new instance is created on every run of the returned lambda, so it can keep no state beyond
 * the controller.
 */
private class UptoddMainActivityOnCreate2_1_1_623(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and entry are not used, so any route arguments never reach this screen.
        FreeTodayPlanScreen(navController)
    }
}

/** Content of the free program's today's plan destination in NavGraphRoutes. */
internal fun freeTodayPlanContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> UptoddMainActivityOnCreate2_1_1_623(navController)(this, entry) }
