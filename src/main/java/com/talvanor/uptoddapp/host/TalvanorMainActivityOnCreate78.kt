/*
 * Supplies an enter transition that slides the arriving screen in horizontally, starting from the
 * offset its paired offset function gives.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object TalvanorMainActivityOnCreate78 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * A negated width starts the content one full width left, so it moves rightward into its final
     * position.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(initialOffsetX = TalvanorMainActivityOnCreate78Offset)
}
