/*
 * Renders ParentalMonthScreen for a back stack entry and passes it the entry's stage argument as a
 * String that may be null. prentalMonthSelectionContent adapts ParentalMonthRoute75 to a
 * navigation destination's composable lambda and builds a new route object on each call of that
 * lambda.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NavHostController

internal class ParentalMonthRoute75(val navController: NavHostController) {
    @Composable
    public operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Null when the entry has no arguments or no stage value.
        var stage: String? = it.arguments?.getString("stage")
        com.talvanor.uptoddapp.host.presentation.ui.obardingflow.pentalmonth.ParentalMonthScreen(
            navController,
            stage
        )
    }
}

/** Content of parentalMonthScreen/{stage} in NavGraphRoutes. */
internal fun prentalMonthSelectionContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ParentalMonthRoute75(navController)(this, entry) }

/** The stage handed on from the confirmation (PRENATAL), read with getString. */
internal val prentalMonthStageArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
