/*
 * Supplies a horizontal slide-out exit transition for navigation to call; the scope passed in is
 * unused.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object SlideOutToLeft561 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // Content moves from 0 to one full width left, e.g. ending at -1080 for a 1080-wide
        // container.
        return slideOutHorizontally(
            targetOffsetX = { fullWidth -> -fullWidth }
        )
    }
}
