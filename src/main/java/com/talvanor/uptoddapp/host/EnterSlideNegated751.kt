/*
 * Builds a horizontal slide-in that starts one full content width to the left, e.g. at x = -1080
 * for a 1080-pixel width, and moves to zero, with library-default timing.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object EnterSlideNegated751 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> androidx.compose.animation.EnterTransition {
    @Override
    public override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): androidx.compose.animation.EnterTransition {
        var offsetFactory = EnterOffsetNegated751
        return slideInHorizontally(
            initialOffsetX = offsetFactory
        )
    }
}
