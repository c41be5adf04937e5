/*
 * Supplies an exit transition that slides outgoing content horizontally off to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111441 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target equals the full width, so a 720-pixel-wide layout ends at x = 720, just
        // beyond the right edge.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
