/*
 * Supplies an exit transition that slides a departing screen out to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitToLeft675 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target is minus the full width, e.g. -1080 for 1080, ending fully off-screen left.
        return slideOutHorizontally(targetOffsetX = ToLeftOffset675)
    }
}
