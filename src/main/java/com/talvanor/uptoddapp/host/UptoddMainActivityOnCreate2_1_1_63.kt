/*
 * Supplies the content of a navigation destination that shows MotherStagScreen. A
 * NavHostController is wrapped in an object that implements the composable function type. The
 * returned receiver lambda calls that object with its AnimatedContentScope and back stack entry.
 * Only the controller reaches the screen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage.MotherStagScreen

/**
 * A new wrapper is built on every run of the returned lambda, so it carries only the controller
 * and keeps no state of its own.
 */
private class UptoddMainActivityOnCreate2_1_1_63(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither the scope nor the entry is passed on, so arguments added to this route would be
        // ignored by the screen.
        MotherStagScreen(navController)
    }
}

/** Content of NavigationList.motherStage in NavGraphRoutes. */
internal fun motherStageContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> UptoddMainActivityOnCreate2_1_1_63(navController)(this, entry) }
