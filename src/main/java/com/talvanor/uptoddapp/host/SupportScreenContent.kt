/*
 * Supplies the support destination's content: supportContent turns SupportScreenContent into a
 * destination content lambda that renders SupportScreen with the shared NavHostController.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.support.SupportScreen

class SupportScreenContent(private val navController: NavHostController) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Unlike the notification destination, no route argument is read here, so SupportScreen
        // receives only the controller.
        SupportScreen(controller = navController)
    }
}

/** Content of the support destination in NavGraphRoutes. */
internal fun supportContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> SupportScreenContent(navController).invoke(this, entry) }
