/*
 * Supplies an enter transition that slides content in horizontally from past the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object SlideInFromRight465 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Positive full width: at 1080 pixels wide, content starts at x = 1080 and slides to 0.
        return slideInHorizontally(
            initialOffsetX = { fullWidth -> fullWidth }
        )
    }
}
