/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally off to the
 * right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object ExitToRight359 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // The target offset equals the full width, so a 1080 px wide screen moves from 0 to x =
        // 1080, just past the right edge.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
