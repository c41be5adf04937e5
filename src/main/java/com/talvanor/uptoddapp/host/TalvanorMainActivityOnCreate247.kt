package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition that starts from TalvanorMainActivityOnCreate247Offset. A negative value brings
 * the screen in from the left.
 */
internal object TalvanorMainActivityOnCreate247 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(
            initialOffsetX =
TalvanorMainActivityOnCreate247Offset
        )
    }
}
