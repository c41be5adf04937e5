/*
 * Builds a horizontal slide-in animation for a navigation destination, taking the starting x
 * position from a separate offset function object.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/** Enter transition for a destination in `TalvanorMainActivity.onCreate`. */
internal object TalvanorMainActivityOnCreateEnter133 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The result does not depend on the scope's source or target entry, so every arrival at
        // this destination slides the same way.
        return slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreateEnter133Offset)
    }
}
