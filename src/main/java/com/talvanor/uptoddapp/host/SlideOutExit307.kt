/*
 * Builds a navigation exit transition that slides the leaving screen fully off to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutExit307 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // The end offset equals the width it receives, so a 1080 px screen ends at 1080.
        return slideOutHorizontally(targetOffsetX = { it })
    }
}
