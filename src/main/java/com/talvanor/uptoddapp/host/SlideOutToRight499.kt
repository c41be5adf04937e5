/*
 * Defines an exit transition that slides the outgoing destination off past the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The target is the full width, so a width of 1080 ends at x = 1080.
 */
private val SlideOutToRight499: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {

    slideOutHorizontally(targetOffsetX = { it })
}
