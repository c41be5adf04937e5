/*
 * Holds a NavHostController and, when invoked as a navigation destination's composable content,
 * draws the kit tutorial page screen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage.KitTutorialPageScreen

class KitTutorialPageDestination360(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Only the controller given at construction reaches the screen; the animation scope and
        // back stack entry are not forwarded to it.
        KitTutorialPageScreen(navController)
    }
}
