/*
 * Shows ParentalToolScreen as a navigation destination; parentalToolsContent builds a fresh
 * ParentalToolContent764 on every call of its lambda rather than sharing one.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.parentaltool.ParentalToolScreen

private class ParentalToolContent764(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Both the AnimatedContentScope and the back stack entry are ignored; only the controller
        // reaches the screen.
        ParentalToolScreen(controller = navController)
    }
}

/** Content of the parental tools destination in NavGraphRoutes. */
internal fun parentalToolsContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ParentalToolContent764(navController)(this, entry) }
