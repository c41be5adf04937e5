/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally off to the
 * right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object ExitToRight364 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition {
        // The positive full width is the end point, so a 1080 px wide screen finishes at x = 1080,
        // entirely beyond the right edge.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
