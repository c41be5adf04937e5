/*
 * Exit transition that slides outgoing content away until it sits one full width to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutToEndExit264 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With a 1080 px width the content moves from x = 0 to x = 1080, fully outside the
        // container.
        return slideOutHorizontally(targetOffsetX = { fullWidth -> fullWidth })
    }
}
