/*
 * Navigation enter transition that brings incoming content in horizontally from the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideFromRight319 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The start offset is the full width itself, so a 720-pixel container starts at x = 720, just
     * past the right edge.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideInHorizontally { fullWidth -> fullWidth }
}
