/*
 * Builds a navigation exit transition that slides the outgoing screen horizontally until it sits
 * one full width past the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitToLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // For a width of 1080, the screen moves from 0 to x = -1080.
        return slideOutHorizontally(
            targetOffsetX = ExitToLeftOffset
        )
    }
}
