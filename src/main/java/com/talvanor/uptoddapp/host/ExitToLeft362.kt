/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally off to the
 * left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object ExitToLeft362 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // The negated full width is the end position, so a 1080 px wide screen moves from 0 to x =
        // -1080, fully out past the left edge.
        return slideOutHorizontally(targetOffsetX = { -it })
    }
}
