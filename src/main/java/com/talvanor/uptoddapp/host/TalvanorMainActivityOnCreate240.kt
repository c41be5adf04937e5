package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition whose start position comes from TalvanorMainActivityOnCreate240Offset. A positive
 * offset means the screen starts past the right edge.
 */
internal object TalvanorMainActivityOnCreate240 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(
            initialOffsetX =
TalvanorMainActivityOnCreate240Offset
        )
    }
}
