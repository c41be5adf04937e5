/*
 * Supplies an enter transition that slides incoming content in horizontally from the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111438 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The start offset is the full width, so a 720-pixel-wide layout begins at x = 720 and
        // moves to 0.
        return slideInHorizontally(initialOffsetX = { it })
    }
}
