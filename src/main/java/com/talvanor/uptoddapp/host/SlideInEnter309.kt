/*
 * Builds a navigation enter transition that slides the arriving screen in from the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInEnter309 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        // A 1080 px screen starts at offset 1080 and settles at 0.
        return slideInHorizontally(initialOffsetX = { it })
    }
}
