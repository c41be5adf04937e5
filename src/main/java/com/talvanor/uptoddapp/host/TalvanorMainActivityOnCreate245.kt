package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition that starts from TalvanorMainActivityOnCreate245Offset. A positive value slides
 * the screen in from the right.
 */
internal object TalvanorMainActivityOnCreate245 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(
            initialOffsetX =
TalvanorMainActivityOnCreate245Offset
        )
    }
}
