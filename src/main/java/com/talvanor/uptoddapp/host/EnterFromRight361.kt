/*
 * Supplies a navigation enter transition that slides the incoming screen in horizontally from the
 * right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

object EnterFromRight361 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // The positive full width places the start fully off the right side: at 720 px wide it
        // begins at x = 720 and ends at 0.
        return slideInHorizontally(initialOffsetX = { it })
    }
}
