/*
 * Supplies a navigation enter transition that slides the incoming screen in horizontally from the
 * left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

object EnterFromLeft368 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // The negated full width makes the start position fully off-screen: a 720 px wide screen
        // begins at x = -720 and settles at 0.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
