/*
 * Supplies an exit transition that moves the departing destination out to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * A width of 720 ends at x = 720, one full width to the right.
 */
private val SlideOutToRight504: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    slideOutHorizontally(targetOffsetX = { it })
}
