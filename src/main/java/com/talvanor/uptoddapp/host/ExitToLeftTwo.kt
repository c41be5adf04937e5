/*
 * Builds a navigation exit transition that slides the outgoing screen left until it is one full
 * width off-screen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object ExitToLeftTwo : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target comes from ExitToLeftTwoOffset, so a 1080-wide screen moves from 0 to -1080.
        return slideOutHorizontally(
            targetOffsetX = ExitToLeftTwoOffset
        )
    }
}
