/*
 * Enter transition that slides incoming content in from one full width to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromStartEnter268 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With a 1080 px width the content starts at x = -1080 and moves to 0.
        return slideInHorizontally(initialOffsetX = { fullWidth -> -fullWidth })
    }
}
