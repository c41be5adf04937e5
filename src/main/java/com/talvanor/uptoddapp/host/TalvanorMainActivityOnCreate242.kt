package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition that starts from TalvanorMainActivityOnCreate242Offset. A negative value brings
 * the screen in from the left side.
 */
internal object TalvanorMainActivityOnCreate242 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(
            initialOffsetX =
TalvanorMainActivityOnCreate242Offset
        )
    }
}
