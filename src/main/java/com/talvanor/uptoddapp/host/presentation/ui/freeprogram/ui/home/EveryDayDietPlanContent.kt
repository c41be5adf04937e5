package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan.EveryDayDietPlan

/**
 * Destination content for the daily diet plan, always opened with isBackArrow true (no arrow). The
 * back-stack entry and animation scope are ignored.
 */
class EveryDayDietPlanContent(
    private val navOrgController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val content: @Composable () -> Unit = {
            EveryDayDietPlan(
                controller = navOrgController,
                isBackArrow = true
            )
        }
        content()
    }
}
