/*
 * Provides a navigation enter transition that slides incoming content in horizontally from the
 * right, ignoring the transition scope.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object NavEnterFromEnd735 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The offset lambda receives the full width: at 720 px, content starts at x = 720 and moves to
     * 0.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = slideInHorizontally(initialOffsetX = { it })
}
