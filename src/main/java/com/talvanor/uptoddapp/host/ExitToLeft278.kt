/*
 * Supplies an exit transition where content slides out to the left: on a 1080-pixel-wide container
 * it moves from x = 0 to x = -1080.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object ExitToLeft278 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally { fullWidth -> -fullWidth }
    }
}
