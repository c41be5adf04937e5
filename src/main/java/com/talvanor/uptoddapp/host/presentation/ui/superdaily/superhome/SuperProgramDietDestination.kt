/*
 * Wraps the everyday diet plan screen as a navigation destination that keeps its NavController and
 * renders the screen on each invocation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan.EveryDayDietPlan

internal class SuperProgramDietDestination(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Always passes true as the second argument, so every visit renders the plan in the same
        // fixed mode.
        EveryDayDietPlan(navController, true)
    }
}
