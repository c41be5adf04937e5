/*
 * Builds a horizontal slide-out that moves the leaving content right until it sits one full width
 * away, e.g. x = 1080 for a 1080-pixel width, with library-default timing.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object ExitSlideIdentity752 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> androidx.compose.animation.ExitTransition {
    @Override
    public override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): androidx.compose.animation.ExitTransition {
        var offsetFactory = ExitOffsetIdentity752
        return slideOutHorizontally(
            targetOffsetX = offsetFactory
        )
    }
}
