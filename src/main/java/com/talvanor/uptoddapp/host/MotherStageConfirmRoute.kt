package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Stage confirmation; the stage arrives as a navigation argument. */
internal class MotherStageConfirmRoute(
    private val navController: NavHostController,
) : AnimatedWrapper {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Stays null when the arguments bundle or the "stage" key is missing; the confirm screen
        // receives that null as is, with no default substituted here.
        val stageToDisplay = backStackEntry.arguments?.getString("stage")
        com.talvanor.uptoddapp.host.presentation.ui.obardingflow.dialogBox
            .MotherStageConfirmScreen(
            navController,
            stageToDisplay
        )
    }
}
