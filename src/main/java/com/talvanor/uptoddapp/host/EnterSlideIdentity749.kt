/*
 * Builds a horizontal slide-in that starts one full content width to the right, e.g. at x = 1080
 * for a 1080-pixel width, and moves to zero, with library-default timing.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideIdentity749 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> androidx.compose.animation.EnterTransition {
    @Override
    public override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): androidx.compose.animation.EnterTransition {
        var offsetFactory = EnterOffsetIdentity749
        return slideInHorizontally(
            initialOffsetX = offsetFactory
        )
    }
}
