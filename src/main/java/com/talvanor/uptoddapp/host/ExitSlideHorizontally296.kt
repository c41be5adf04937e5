/*
 * Provides a navigation exit transition that slides departing content out toward the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object ExitSlideHorizontally296 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // The target is one full width to the right, so 1080 px wide content ends at x = 1080,
        // fully hidden.
        return slideOutHorizontally(
            targetOffsetX = { it }
        )
    }
}
