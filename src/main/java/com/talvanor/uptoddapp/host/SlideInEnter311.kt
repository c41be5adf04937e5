/*
 * Builds a navigation enter transition sliding the incoming screen in from the left side.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInEnter311 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        // The start offset is minus the full width, so a 720 px screen begins at -720.
        return slideInHorizontally(initialOffsetX = { -it })
    }
}
