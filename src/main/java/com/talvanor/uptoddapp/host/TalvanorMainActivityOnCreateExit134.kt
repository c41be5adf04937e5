/*
 * Builds a horizontal slide-out animation for a navigation destination, with its final position
 * supplied by the matching Exit134Offset object.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/** Exit transition for a destination in `TalvanorMainActivity.onCreate`. */
internal object TalvanorMainActivityOnCreateExit134 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Exit134Offset negates the width, so on a 1080-pixel-wide layout the content ends at x =
        // -1080, leaving toward the left edge.
        return slideOutHorizontally(targetOffsetX = TalvanorMainActivityOnCreateExit134Offset)
    }
}
