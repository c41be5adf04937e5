/*
 * Supplies an enter transition that slides incoming content in horizontally from the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111440 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The start offset is the negated width, so a 720-pixel-wide layout begins at x = -720 and
        // moves right to 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
