/*
 * Exit transition that slides the outgoing destination off past the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object OnCreateExit489 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = slideOutHorizontally(
        targetOffsetX = { it }
    )
}
