/*
 * Hosts the stage confirmation dialog as a navigation destination. motherStageConfirmContent
 * builds a new MotherStageConfirmRoute for each back stack entry and invokes it with the animated
 * scope. motherStageConfirmStageArg declares the stage argument as a nullable string, which
 * matches the getString read in invoke.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NavHostController

/** Stage confirmation; the stage arrives as a navigation argument. */
internal class MotherStageConfirmRoute(
    private val navController: NavHostController,
) : AnimatedWrapper {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // This is null when the entry has no arguments bundle or no stage value, and the screen
        // receives that null unchanged.
        val stageToDisplay = backStackEntry.arguments?.getString("stage")
        com.talvanor.uptoddapp.host.presentation.ui.obardingflow.dialogBox
            .MotherStageConfirmScreen(
            navController,
            stageToDisplay
        )
    }
}

/** Content of mother_stage_screen_box/{stage} in NavGraphRoutes. */
internal fun motherStageConfirmContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> MotherStageConfirmRoute(navController).invoke(this, entry) }

/** The chosen stage, PRENATAL or POSTNATAL, read with getString. */
internal val motherStageConfirmStageArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
