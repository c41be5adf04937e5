/*
 * Builds an exit transition that moves the departing destination out to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The target is minus the full width, e.g. 720 ends at x = -720.
 */
private val SlideOutToLeft502: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    slideOutHorizontally(targetOffsetX = { -it })
}
