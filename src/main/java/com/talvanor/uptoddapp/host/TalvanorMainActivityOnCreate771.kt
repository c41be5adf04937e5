/*
 * Supplies an enter transition that slides the arriving screen in horizontally, starting from the
 * offset its paired offset function returns.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate771 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * A positive starting offset places the content to the right, so it moves leftward into place.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreate771Offset)
}
