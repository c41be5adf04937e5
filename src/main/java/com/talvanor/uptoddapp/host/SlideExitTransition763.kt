/*
 * Gives a horizontal slide-out that ends one full content width to the right of where it began.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideExitTransition763 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope p1 is unused; a 1080-pixel-wide page travels from x = 0 to x = 1080.
        return slideOutHorizontally(targetOffsetX = SlideOffsetPositive763)
    }
}
