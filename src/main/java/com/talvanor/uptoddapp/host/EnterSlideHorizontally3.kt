/*
 * Provides a navigation enter transition that slides the arriving screen in from the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object EnterSlideHorizontally3 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // Negating the width starts content off-screen left: 720 px wide content begins at x =
        // -720.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
