/*
 * Enter transition for a navigation destination. The incoming screen slides in horizontally from
 * EnterSlideIn5Offset, which is its negated width, so it arrives from the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideIn5 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(initialOffsetX = EnterSlideIn5Offset)
    }
}
