/*
 * Builds a navigation enter transition that slides the incoming screen in from the left, starting
 * one full width off-screen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterFromLeftTwo : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset comes from EnterFromLeftTwoOffset, so a 1080-wide screen starts at -1080 and
        // slides to 0.
        return slideInHorizontally(
            initialOffsetX = EnterFromLeftTwoOffset
        )
    }
}
