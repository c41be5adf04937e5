/*
 * Builds a navigation exit transition that slides content horizontally out toward the right edge.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The identity offset ends content one full width right, e.g. at 1080 px.
 */
private val SlideOutExit349: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    slideOutHorizontally(targetOffsetX = PositiveOffset349)
}
