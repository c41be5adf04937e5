/*
 * Supplies an exit transition that slides a departing screen out to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitToRight677 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target equals the full width, e.g. 1080, so content ends one width off-screen right.
        return slideOutHorizontally(targetOffsetX = ToRightOffset677)
    }
}
