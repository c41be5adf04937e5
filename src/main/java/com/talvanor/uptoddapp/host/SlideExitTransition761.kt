/*
 * Gives a horizontal slide-out that ends one full content width to the left of where it began.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideExitTransition761 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // p1 is ignored; a 1080-pixel-wide page moves from x = 0 to x = -1080.
        return slideOutHorizontally(targetOffsetX = SlideOffsetNegative761)
    }
}
