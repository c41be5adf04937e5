/*
 * Supplies an exit transition that slides outgoing content horizontally off to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate2111434 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Negating the full width sends a 1080-pixel-wide layout to x = -1080, fully past the left
        // edge.
        return slideOutHorizontally(targetOffsetX = { -it })
    }
}
