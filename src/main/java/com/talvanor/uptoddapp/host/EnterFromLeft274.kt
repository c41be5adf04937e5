/*
 * Supplies an enter transition where content slides in from the left: on a 1080-pixel-wide
 * container it starts at x = -1080 and moves to 0.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object EnterFromLeft274 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally { fullWidth -> -fullWidth }
    }
}
