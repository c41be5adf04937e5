/*
 * Supplies a navigation enter transition that slides the incoming screen in horizontally from the
 * left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

object EnterFromLeft363 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // The lambda gets the content's full width, so with a width of 1080 px it starts at -1080,
        // fully off-screen left, and slides to 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
