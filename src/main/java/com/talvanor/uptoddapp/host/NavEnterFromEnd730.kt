/*
 * Provides a navigation enter transition that slides incoming content in horizontally from the
 * right, whatever the transition scope holds.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object NavEnterFromEnd730 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The lambda gets the full content width, so content 1080 px wide starts at x = 1080 and
     * slides to 0.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = slideInHorizontally(initialOffsetX = { it })
}
