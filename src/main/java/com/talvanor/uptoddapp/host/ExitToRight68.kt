/*
 * Supplies an exit transition that slides a departing screen out to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitToRight68 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target is the full width unchanged, e.g. 1080, leaving content fully off-screen
        // right.
        return slideOutHorizontally(targetOffsetX = ToRightOffset68)
    }
}
