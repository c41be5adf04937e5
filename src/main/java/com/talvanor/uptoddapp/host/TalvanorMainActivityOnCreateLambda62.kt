/*
 * Builds an exit transition that slides the outgoing destination out to the right, taking no input
 * from the transition scope.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreateLambda62 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With a full width of 1080, the content moves from 0 to 1080, fully past the right edge.
        return slideOutHorizontally(targetOffsetX = TalvanorMainActivityOnCreateLambda62Offset)
    }
}
