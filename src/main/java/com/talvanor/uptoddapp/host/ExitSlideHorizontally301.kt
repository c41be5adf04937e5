/*
 * Builds an exit transition for a navigation destination that moves the old screen off to the
 * right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object ExitSlideHorizontally301 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // Returning the width unchanged makes the end position exactly one content width past the
        // right edge.
        return slideOutHorizontally(
            targetOffsetX = { it }
        )
    }
}
