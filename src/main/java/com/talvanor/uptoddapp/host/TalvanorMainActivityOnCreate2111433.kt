/*
 * Supplies an enter transition that slides incoming content in horizontally from the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111433 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset lambda receives the full width, so a 1080-pixel-wide layout starts at x =
        // 1080 and slides to 0.
        return slideInHorizontally(initialOffsetX = { it })
    }
}
