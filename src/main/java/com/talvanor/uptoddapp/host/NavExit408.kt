/*
 * Slide-out exit transition for navigation: the leaving screen moves one full width to the right,
 * via NavExitOffset408.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

val NavExit408: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { slideOutHorizontally(targetOffsetX = NavExitOffset408) }
