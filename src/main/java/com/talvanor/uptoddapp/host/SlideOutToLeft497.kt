/*
 * Defines an exit transition that slides the outgoing destination off past the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Negating the full width means a width of 1080 ends at x = -1080.
 */
private val SlideOutToLeft497: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {

    slideOutHorizontally(targetOffsetX = { -it })
}
