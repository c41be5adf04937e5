/*
 * Provides a navigation exit transition in which the leaving screen slides out to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object ExitSlideHorizontally299 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // Negating the width sends content one full width left: 720 px wide content ends at x =
        // -720.
        return slideOutHorizontally(
            targetOffsetX = { -it }
        )
    }
}
