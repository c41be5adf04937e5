/*
 * Supplies a navigation exit transition that slides the outgoing screen horizontally out by one
 * full width to the right.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val ExitToRightAlt: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition =
    {
        slideOutHorizontally(targetOffsetX = ExitToRightAltOffset)
    }
