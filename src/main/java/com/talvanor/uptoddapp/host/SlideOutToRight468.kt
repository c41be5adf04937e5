/*
 * Supplies an exit transition that slides content out horizontally past the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object SlideOutToRight468 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Positive full width: at 1080 pixels wide, content moves from x = 0 to 1080, fully off
        // screen.
        return slideOutHorizontally(
            targetOffsetX = { fullWidth -> fullWidth }
        )
    }
}
