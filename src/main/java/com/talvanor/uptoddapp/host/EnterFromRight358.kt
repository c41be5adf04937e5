/*
 * Supplies a navigation enter transition that slides the incoming screen in horizontally from the
 * right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

object EnterFromRight358 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // The lambda returns the full width unchanged, so a 1080 px wide screen starts at x =
        // 1080, just past the right edge, and slides to 0.
        return slideInHorizontally(initialOffsetX = { it })
    }
}
