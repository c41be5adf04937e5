/*
 * Enter transition for a navigation destination. The incoming screen slides in horizontally from
 * the start offset that EnterSlideIn1Offset gives, which is its full width, so it enters from the
 * right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideIn1 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(initialOffsetX = EnterSlideIn1Offset)
    }
}
