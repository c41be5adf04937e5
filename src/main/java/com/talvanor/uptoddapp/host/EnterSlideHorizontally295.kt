/*
 * Builds the enter transition for a navigation destination, sliding incoming content in
 * horizontally from the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object EnterSlideHorizontally295 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // Offset equals the full content width, so 1080 px wide content starts at x = 1080.
        return slideInHorizontally(
            initialOffsetX = { it }
        )
    }
}
