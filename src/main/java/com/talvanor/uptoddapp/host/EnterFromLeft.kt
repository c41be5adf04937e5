/*
 * Builds a navigation enter transition that slides the incoming screen in horizontally, starting
 * one full width past the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterFromLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // For a width of 1080, the screen starts at x = -1080 and slides to 0.
        return slideInHorizontally(
            initialOffsetX = EnterFromLeftOffset
        )
    }
}
