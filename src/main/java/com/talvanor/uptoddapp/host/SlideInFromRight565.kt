/*
 * Supplies a horizontal slide-in enter transition for navigation to call; the scope passed in is
 * unused.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object SlideInFromRight565 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // Content starts one full width off the right edge, e.g. at +1080 for a 1080-wide
        // container, and slides to 0.
        return slideInHorizontally(
            initialOffsetX = { fullWidth -> fullWidth }
        )
    }
}
