/*
 * Supplies a navigation exit transition that slides the outgoing screen off to the right by its
 * full width. The offset comes from its paired function, and the scope argument is not used.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate211648 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(targetOffsetX = TalvanorMainActivityOnCreate211648Sub1)
    }
}
