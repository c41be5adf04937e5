/*
 * Provides a navigation enter transition in which the arriving screen slides in from the right
 * edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object EnterSlideHorizontally298 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // Returning the width itself places the start one full width to the right of the resting
        // spot.
        return slideInHorizontally(
            initialOffsetX = { it }
        )
    }
}
