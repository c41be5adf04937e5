/*
 * Provides a navigation exit transition that slides outgoing content horizontally off to the left,
 * ignoring the transition scope.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object NavExitToStart731 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The negated width is the target, so content 1080 px wide moves from 0 to x = -1080.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition = slideOutHorizontally(targetOffsetX = { -it })
}
