/*
 * Provides a navigation enter transition that slides incoming content in horizontally from the
 * left, regardless of the transition scope.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object NavEnterFromStart727 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Negating the width places the start one full width left: at 1080 px wide, content starts at
     * x = -1080.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition = slideInHorizontally(initialOffsetX = { -it })
}
