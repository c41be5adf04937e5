/*
 * Gives a horizontal slide-in that starts one full content width to the left of its final place.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideEnterTransition762 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // p1 is ignored; a 1080-pixel-wide page starts at x = -1080 and slides to 0.
        return slideInHorizontally(initialOffsetX = SlideOffsetNegative762)
    }
}
