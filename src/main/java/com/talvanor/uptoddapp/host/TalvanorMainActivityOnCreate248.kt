package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition whose target comes from TalvanorMainActivityOnCreate248Offset. A positive value
 * moves the leaving screen out to the right.
 */
internal object TalvanorMainActivityOnCreate248 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            targetOffsetX =
TalvanorMainActivityOnCreate248Offset
        )
    }
}
