/*
 * Supplies a navigation enter transition that slides the incoming screen in horizontally from the
 * right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

object EnterFromRight366 : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition {
        // The start offset equals the content width, so for 1080 px the screen enters from x =
        // 1080 and comes to rest at 0.
        return slideInHorizontally(initialOffsetX = { it })
    }
}
