/*
 * Supplies an enter transition for a navigation destination whose content slides in from the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object EnterSlideHorizontally30 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // A negative offset of one full width puts the start position just beyond the left edge.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
