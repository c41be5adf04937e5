/*
 * Enter transition that moves the incoming destination in from the left side.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object OnCreateEnter493 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = slideInHorizontally(
        initialOffsetX = { -it }
    )
}
