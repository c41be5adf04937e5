/*
 * Builds a navigation exit transition moving the outgoing screen left until it is out of view.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutExit310 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // The target offset is the negated width, so a 720 px screen finishes at -720.
        return slideOutHorizontally(targetOffsetX = { -it })
    }
}
