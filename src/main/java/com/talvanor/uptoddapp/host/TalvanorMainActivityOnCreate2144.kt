/*
 * Supplies an exit transition that slides outgoing content horizontally off to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2144 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target offset is the full width, so a 1080-pixel-wide layout finishes at x = 1080,
        // entirely off screen.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
