package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition whose target comes from TalvanorMainActivityOnCreate243Offset. A positive value
 * pushes the leaving screen out to the right.
 */
internal object TalvanorMainActivityOnCreate243 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            targetOffsetX =
TalvanorMainActivityOnCreate243Offset
        )
    }
}
