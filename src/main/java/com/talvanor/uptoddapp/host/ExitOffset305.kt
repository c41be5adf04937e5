/*
 * Builds a navigation exit transition that slides the leaving screen fully off to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitOffset305 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // The lambda receives the content width, so for 1080 px the end offset is -1080.
        return slideOutHorizontally(targetOffsetX = { -it })
    }
}
