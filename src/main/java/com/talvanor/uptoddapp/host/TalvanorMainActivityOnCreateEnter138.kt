/*
 * Builds a horizontal slide-in animation for a navigation destination, with its starting position
 * supplied by the matching Enter138Offset object.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/** Enter transition for a destination in `TalvanorMainActivity.onCreate`. */
internal object TalvanorMainActivityOnCreateEnter138 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Enter138Offset returns the width unchanged, so on a 1080-pixel-wide layout the content
        // starts at x = 1080 and slides in from the right edge.
        return slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreateEnter138Offset)
    }
}
