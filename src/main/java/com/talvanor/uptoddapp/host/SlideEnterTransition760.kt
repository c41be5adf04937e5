/*
 * Gives a horizontal slide-in that starts one full content width to the right of its final place.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideEnterTransition760 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope p1 is unused; a 720-pixel-wide page begins at x = 720 and moves to 0.
        return slideInHorizontally(initialOffsetX = SlideOffsetPositive760)
    }
}
