package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition for a navigation destination. The exit offset is delegated to
 * TalvanorMainActivityOnCreate24Offset, so direction changes belong there.
 */
internal object TalvanorMainActivityOnCreate24 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            targetOffsetX =
TalvanorMainActivityOnCreate24Offset
        )
    }
}
