/*
 * Gives a navigation enter transition where new content moves in horizontally from the left side.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object EnterSlideHorizontally300 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // For 400 px wide content the slide runs from x = -400 to 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
