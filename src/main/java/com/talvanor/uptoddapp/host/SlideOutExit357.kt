/*
 * Builds a navigation exit transition that slides content horizontally out toward the left edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Negated full width sets the target, so 720 px content ends at -720.
 */
private val SlideOutExit357: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally(targetOffsetX = NegativeOffset357)
}
