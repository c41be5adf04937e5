/*
 * Builds a horizontal slide-in animation for a navigation destination, with its starting position
 * supplied by the matching Enter140Offset object.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/** Enter transition for a destination in `TalvanorMainActivity.onCreate`. */
internal object TalvanorMainActivityOnCreateEnter140 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Enter140Offset negates the width, so on a 1080-pixel-wide layout the content starts at x
        // = -1080 and slides in from the left edge.
        return slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreateEnter140Offset)
    }
}
