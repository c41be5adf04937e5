/*
 * Supplies an enter transition that slides incoming content in horizontally from the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111435 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Starting at the negated full width, a 1080-pixel-wide layout begins at x = -1080 and
        // slides right to 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
