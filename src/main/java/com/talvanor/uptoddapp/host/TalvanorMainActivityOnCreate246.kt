package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition whose target comes from TalvanorMainActivityOnCreate246Offset. A negative value
 * slides the leaving screen out to the left.
 */
internal object TalvanorMainActivityOnCreate246 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            targetOffsetX =
TalvanorMainActivityOnCreate246Offset
        )
    }
}
