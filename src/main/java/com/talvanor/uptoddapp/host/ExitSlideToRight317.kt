/*
 * Navigation exit transition that slides outgoing content off toward the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideToRight317 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The end offset equals the full width, so a 720-pixel container finishes at x = 720, entirely
     * off-screen right.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        slideOutHorizontally { fullWidth -> fullWidth }
}
