package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Exit transition that slides the leaving screen by TalvanorMainActivityOnCreate241Offset. A
 * negative value moves it out to the left.
 */
internal object TalvanorMainActivityOnCreate241 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            targetOffsetX =
TalvanorMainActivityOnCreate241Offset
        )
    }
}
