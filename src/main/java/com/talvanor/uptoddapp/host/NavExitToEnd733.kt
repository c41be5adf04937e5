/*
 * Provides a navigation exit transition that slides outgoing content off to the right, whatever
 * the transition scope holds.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

private object NavExitToEnd733 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The lambda returns the full width, so content 720 px wide ends at x = 720, fully off-screen.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition = slideOutHorizontally(targetOffsetX = { it })
}
