/*
 * Provides a navigation enter transition that slides incoming content in horizontally from the
 * left, whatever the scope holds.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object NavEnterFromStart732 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * At a width of 1080 px the content starts at x = -1080, fully off-screen, and ends at 0.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = slideInHorizontally(initialOffsetX = { -it })
}
