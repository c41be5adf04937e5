/*
 * Supplies an exit transition that slides outgoing content horizontally off to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111439 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target is the negated width, so a 720-pixel-wide layout ends at x = -720, fully off
        // screen.
        return slideOutHorizontally(targetOffsetX = { -it })
    }
}
