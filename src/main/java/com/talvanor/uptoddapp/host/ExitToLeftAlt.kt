/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally out by one
 * full width to the left.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val ExitToLeftAlt: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
    {
        slideOutHorizontally(targetOffsetX = ExitToLeftAltOffset)
    }
